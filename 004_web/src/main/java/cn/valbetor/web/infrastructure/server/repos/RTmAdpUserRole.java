package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpUserRole;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（用户角色关系）
 *
 */
public interface RTmAdpUserRole extends JpaRepository<TmAdpUserRole, Integer>,QueryDslPredicateExecutor<TmAdpUserRole> {
	/**
	 * 追加查询处理：
	 * 根据主键 查询用户角色关系（TmAdpUserRole）
	 * @param id
	 * @return 用户角色关系
	 */
	public TmAdpUserRole findById(Integer id);
	

}
