package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpOrg;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（机构代码信息类型）
 *
 */
public interface RTmAdpOrg extends JpaRepository<TmAdpOrg,Integer>,QueryDslPredicateExecutor<TmAdpOrg> {
	/**
	 * 追加查询处理：
	 * 根据主键 查询机构信息（TmAdpOrg）
	 * @param id
	 * @return 机构信息
	 */
	public TmAdpOrg findById(Integer id);
	/**
	 * 追加查询处理：
	 * 根据机构代码、根机构代码 查询机构信息（TmAdpOrg）
	 * @param orgCode
	 * @param rootOrgCode
	 * @return 机构信息
	 */
	public TmAdpOrg findByOrgCodeAndRootOrgCode(String orgCode,String rootOrgCode);
}
