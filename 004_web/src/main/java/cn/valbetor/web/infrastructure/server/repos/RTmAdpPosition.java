package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpPosition;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（用户职位信息类型）
 *
 */
public interface RTmAdpPosition extends JpaRepository<TmAdpPosition, Integer>,QueryDslPredicateExecutor<TmAdpPosition> {
	/**
	 * 追加查询处理：
	 * 根据主键 查询职位信息（TmAdpPosition）
	 * @param id
	 * @return 职位信息
	 */
	public TmAdpPosition findById(Integer id);
	/**
	 * 追加查询处理：
	 * 根据职位代码、根机构代码 查询职位信息（TmAdpPosition）
	 * @param positionCode
	 * @param rootOrgCode
	 * @return 职位信息
	 */
	public TmAdpPosition findByPositionCodeAndRootOrgCode(String positionCode,String rootOrgCode);
}
