package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpPwdHist;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（密码历史）
 *
 */
public interface RTmAdpPwdHist extends JpaRepository<TmAdpPwdHist, Integer>,QueryDslPredicateExecutor<TmAdpPwdHist> {
	

}
