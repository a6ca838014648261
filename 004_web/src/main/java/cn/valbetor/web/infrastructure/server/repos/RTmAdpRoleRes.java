package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpRoleRes;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（角色资源关系）
 *
 */
public interface RTmAdpRoleRes extends JpaRepository<TmAdpRoleRes, Integer>,QueryDslPredicateExecutor<TmAdpRoleRes> {}
