package cn.valbetor.web.infrastructure.server.repos;

import cn.valbetor.web.infrastructure.shared.model.TmAdpCodeType;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.querydsl.QueryDslPredicateExecutor;

/**
 * 数据库的基本操作接口（系统基础代码类型）
 *
 */
public interface RTmAdpCodeType extends JpaRepository<TmAdpCodeType, Integer>,QueryDslPredicateExecutor<TmAdpCodeType> {
	/**
	 * 根据主键 查询代码类型实体（TmAdpCodeType）
	 * @param id
	 * @return 查询结果
	 */
	public TmAdpCodeType findById(Integer id);

	/**
	 * 根据代码类型编号和所属法人 查询代码类型（TmAdpCodeType）
	 * @param typeCode 代码类型编号
	 * @param org 所属法人
	 * @return 查询结果
	 */
	public TmAdpCodeType findByTypeCodeAndOrg(String typeCode, String org);
	

}
