package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpResource;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（系统资源信息）
 *
 */
public interface RTmAdpResource extends JpaRepository<TmAdpResource, Integer>,QueryDslPredicateExecutor<TmAdpResource> {
	
	/**
	 * 追加查询处理：
	 * 根据资源代码 查询资源信息（TmAdpResource）
	 * @param resCode
	 * @return 资源信息
	 */
	public TmAdpResource findByResCode(String resCode);

}
