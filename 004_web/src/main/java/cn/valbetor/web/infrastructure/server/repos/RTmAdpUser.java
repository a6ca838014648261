package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpUser;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（用户信息类型）
 *
 */
public interface RTmAdpUser extends JpaRepository<TmAdpUser, Integer>,QueryDslPredicateExecutor<TmAdpUser> {
	/**
	 * 追加查询处理：
	 * 根据用户id、根机构代码 查询用户信息（TmAdpUser）
	 * @param userId
	 * @param rootOrgCode
	 * @return 用户信息
	 */
	public TmAdpUser findByUserIdAndRootOrgCode(String userId,String rootOrgCode);
}
