package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（系统基础代码）
 *
 */
public interface RTmAdpCode extends JpaRepository<TmAdpCode, Integer>,QueryDslPredicateExecutor<TmAdpCode> {
	
	/**
	 * 根据 ID 查询唯一的实体
	 * @param id
	 * @return
	 */
	public TmAdpCode findById(Integer id);

	/**
	 * 根据代码、代码类型、所属法人 查询代码（TmAdpCode）
	 * @param code
	 * @param codeType
	 * @param org
	 * @return 查询结果
	 */
	public TmAdpCode findByCodeAndCodeTypeAndOrg(String code,String codeType, String org);

	

}
