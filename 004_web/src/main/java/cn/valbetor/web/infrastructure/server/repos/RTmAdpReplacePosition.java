package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpReplacePosition;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（职位规则信息）
 *
 */
public interface RTmAdpReplacePosition extends JpaRepository<TmAdpReplacePosition, Integer>
		,QueryDslPredicateExecutor<TmAdpReplacePosition> {
	
}
