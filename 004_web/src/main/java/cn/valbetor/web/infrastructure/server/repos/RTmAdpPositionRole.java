package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpPositionRole;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（用户职位角色关系）
 *
 */
public interface RTmAdpPositionRole extends JpaRepository<TmAdpPositionRole,Integer>,QueryDslPredicateExecutor<TmAdpPositionRole> {
	/**
	 * 追加查询处理：
	 * 根据主键 查询职位角色关系（TmAdpPositionRole）
	 * @param id
	 * @return 职位角色关系
	 */
	public TmAdpPositionRole findById(Integer id);
	
}
