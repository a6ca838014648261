/*
 * Spring Data repository for ModifyLog entities with Long ids, adding Querydsl predicate queries
 * to standard JPA operations.
 */
package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.ModifyLog;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

public interface RModifyLog extends JpaRepository<ModifyLog, Long>,QueryDslPredicateExecutor<ModifyLog>{
	

}
