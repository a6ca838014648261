package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpLogin;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（系统登录信息类型）
 *
 */
public interface RTmAdpLogin extends JpaRepository<TmAdpLogin, Integer>,QueryDslPredicateExecutor<TmAdpLogin> {
	/**
	 * 追加查询处理：
	 * 根据主键 查询登录信息（TmAdpLogin）
	 * @param id
	 * @return 登录信息
	 */
	public TmAdpLogin findById(Integer id);

	/**
	 * 根据所属法人、登录ID 查询登录信息
	 * @param org 所属法人
	 * @param loginId 登录ID
	 * @return 查询结果
	 */
	public TmAdpLogin findByOrgAndLoginId(String org, String loginId);
	/**
	 * Derived query that matches on both the org and the user id. Its result is a single login
	 * rather than a list.
	 */
	public TmAdpLogin findByOrgAndUserId(String org, String userId);
}
