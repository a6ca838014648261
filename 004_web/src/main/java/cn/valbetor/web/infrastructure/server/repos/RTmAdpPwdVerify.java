package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpPwdVerify;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（系统密码规则配置表）
 *
 */
public interface RTmAdpPwdVerify extends JpaRepository<TmAdpPwdVerify, Integer>,QueryDslPredicateExecutor<TmAdpPwdVerify> {
	
	/**
	 * 追加查询处理：
	 * 根据法人代码 查询密码规则配置（TmAdpPwdVerify）
	 * @param org
	 * @return 密码规则配置
	 */
	public TmAdpPwdVerify findByOrg(String org);

}
