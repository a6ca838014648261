package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpUserApp;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（用户应用）
 *
 */
public interface RTmAdpUserApp extends JpaRepository<TmAdpUserApp, Integer>,QueryDslPredicateExecutor<TmAdpUserApp> {
	/**
	 * 追加查询处理：
	 * 根据用户id、应用、所属法人 查询用户应用（TmAdpUserApp）
	 * @param userId
	 * @param app
	 * @param org
	 * @return 用户应用
	 */
	public TmAdpUserApp findByUserIdAndAppAndOrg(String userId, String app,String org);
}
