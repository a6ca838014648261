package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpRole;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（用户角色信息类型）
 *
 */
public interface RTmAdpRole extends JpaRepository<TmAdpRole, Integer>,QueryDslPredicateExecutor<TmAdpRole> {
	/**
	 * 追加查询处理：
	 * 根据主键 查询角色信息（TmAdpRole）
	 * @param id
	 * @return 角色信息
	 */
	public TmAdpRole findById(Integer id);
	/**
	 * 根据角色代码和法人编号查询角色定义
	 * @param regulation
	 * @param org
	 * @return
	 */
	public TmAdpRole findByRoleCodeAndOrg(String regulation,String org);
	

}
