/*
 * Runs the change-log queries with QueryDSL over the injected EntityManager. Each query-built
 * method filters by pageCode and recordId and orders by modifyTime descending. modifyLogList caps
 * the result at three rows, modifyListData hands the built query to JPAQueryBuilder for paging,
 * and dataCount counts the same filtered rows. getModifyLogDetail is a plain repository lookup by
 * id.
 */
package cn.valbetor.web.ace.modifylog.surface;

import cn.valbetor.common.exception.ProcessException;
import cn.valbetor.web.ace.core.JPAQueryBuilder;
import cn.valbetor.web.ace.core.RequestGrid;
import cn.valbetor.web.ace.core.ResponseGrid;
import cn.valbetor.web.common.shared.exceptions.FlatException;
import cn.valbetor.web.infrastructure.server.repos.RModifyLog;
import cn.valbetor.web.infrastructure.shared.model.ModifyLog;
import cn.valbetor.web.infrastructure.shared.model.QModifyLog;

import com.querydsl.jpa.impl.JPAQuery;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ModifyLogSurfaceImpl implements ModifyLogSurface {

    Logger logger = LoggerFactory.getLogger(this.getClass());

	@PersistenceContext(unitName="default")
	private EntityManager em;

	@Autowired
	private RModifyLog rModifyLog;

    /**
	 * 变更日志列表，只取3行
	 */
	@Override
    public List<ModifyLog> modifyLogList(String pageUrl, String recordId) throws ProcessException {

        try {
            JPAQuery<ModifyLog> query = new JPAQuery<ModifyLog>(em);
			QModifyLog qModifyLog = QModifyLog.modifyLog;

			// limit(3) applied after the descending sort yields the three most recent changes, so
			// five logs for one record return only the latest three.
			List<ModifyLog> modifyLogList = query.from(qModifyLog).where((qModifyLog.pageCode.eq(pageUrl)).and(qModifyLog.recordId.eq(recordId))).orderBy(qModifyLog.modifyTime.desc()).limit(3).select(qModifyLog).fetch();

            return modifyLogList;
        } catch (Exception e) {
            logger.error("查询CheckList信息失败", e);
            // Failures are logged and wrapped in FlatException with the cause kept.
            throw new FlatException("查询CheckList信息失败",e);
        }
    }

	/**
	 * 根据变更日志id查看变更详情
	 * @Param modifyLogId 变更日志id
	 */
	@Override
	public ModifyLog getModifyLogDetail(Long modifyLogId) throws ProcessException {
		// No page or record filter applies to this lookup, only the log id.
		return rModifyLog.findOne(modifyLogId);
	}
	
	@Override
	public ResponseGrid modifyListData(RequestGrid page, String pageCode,String recordId) throws ProcessException {
		try {
			
			JPAQuery<ModifyLog> query = new JPAQuery<ModifyLog>(em);
			QModifyLog qModifyLog = QModifyLog.modifyLog;

			// The filter and the fixed sort are applied here, before the query is handed to
			// JPAQueryBuilder.
			query.from(qModifyLog).where((qModifyLog.pageCode.eq(pageCode)).and(qModifyLog.recordId.eq(recordId))).orderBy(qModifyLog.modifyTime.desc());

			// The mappings tie the grid column names modifyTime, modifyLogType, modifyUserName and
			// modLogId to their QueryDSL paths for the builder.
			return new JPAQueryBuilder(page, query)
                    .addFieldMapping("modifyTime", qModifyLog.modifyTime)
					.addFieldMapping("modifyLogType", qModifyLog.modifyLogType)
                    .addFieldMapping("modifyUserName", qModifyLog.modifyUserName)
                    .addFieldMapping("modLogId", qModifyLog.modLogId)
                    .build();
		} catch (Exception e) {
			logger.error("查询CheckList信息失败", e);
			throw new FlatException("查询CheckList信息失败",e);
		}

	}

	/**
	 * 查询变更日志条数
	 */
	@Override
	public int dataCount(String pageCode,String recordId) throws ProcessException {
		JPAQuery<ModifyLog> query = new JPAQuery<ModifyLog>(em);
		QModifyLog qModifyLog = QModifyLog.modifyLog;

		// The filter is the same as in modifyListData, so this count matches the rows the grid
		// pages through; the ordering does not change a count.
		query.from(qModifyLog).where((qModifyLog.pageCode.eq(pageCode)).and(qModifyLog.recordId.eq(recordId))).orderBy(qModifyLog.modifyTime.desc());

		// fetchCount returns a long, which is narrowed to int for the view's rows attribute.
		return (int)query.select(qModifyLog).fetchCount();
	}
}
