package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpPositionMember;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（用户职位用户关系）
 *
 */
public interface RTmAdpPositionMember extends JpaRepository<TmAdpPositionMember,Integer>,QueryDslPredicateExecutor<TmAdpPositionMember> {
	/**
	 * 追加查询处理：
	 * 根据主键 查询职位用户关系（TmAdpPositionMember）
	 * @param id
	 * @return 职位用户关系
	 */
	public TmAdpPositionMember findById(Integer id);
}
