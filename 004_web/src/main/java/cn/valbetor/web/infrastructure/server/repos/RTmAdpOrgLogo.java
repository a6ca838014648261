package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpOrgLogo;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（机构图片）
 *
 */
public interface RTmAdpOrgLogo extends JpaRepository<TmAdpOrgLogo, Integer>,QueryDslPredicateExecutor<TmAdpOrgLogo> {
	/**
	 * 追加查询处理：
	 * 根据主键 查询机构图片（TmAdpOrgLogo）
	 * @param id
	 * @return 机构图片
	 */
	public TmAdpOrgLogo findById(Integer id);

	/**
	 * 追加查询处理：
	 * 根据机构代码 查询机构图片（TmAdpOrgLogo）
	 * @param orgCode
	 * @return 机构图片
	 */
	public TmAdpOrgLogo findByOrgCode(String orgCode);
}
