/*
 * Supplies typed Querydsl paths for TmAdpReplacePosition: four java.util.Date paths, an Integer id
 * and seven strings. Date paths allow range tests, so a query can select rows whose beginTime and
 * endTime bracket a given instant, starting from the static root or another aliased instance.
 */
package cn.valbetor.web.infrastructure.shared.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpReplacePosition is a Querydsl query type for TmAdpReplacePosition
 */
public class QTmAdpReplacePosition extends EntityPathBase<TmAdpReplacePosition> {

    private static final long serialVersionUID = 2090022967L;

    public static final QTmAdpReplacePosition tmAdpReplacePosition = new QTmAdpReplacePosition("tmAdpReplacePosition");

    /**
     * With t as the instant, beginTime.loe(t).and(endTime.goe(t)) matches rows whose interval
     * includes t, counting both ends; using before and after instead excludes rows that start or
     * end exactly at t.
     */
    public final DateTimePath<java.util.Date> beginTime = createDateTime("beginTime", java.util.Date.class);

    public final DateTimePath<java.util.Date> createdDatetime = createDateTime("createdDatetime", java.util.Date.class);

    public final DateTimePath<java.util.Date> endTime = createDateTime("endTime", java.util.Date.class);

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final DateTimePath<java.util.Date> lastModifiedDatetime = createDateTime("lastModifiedDatetime", java.util.Date.class);

    /**
     * newUserId and oldUserId are separate paths, so predicates on each joined with or(...) find
     * rows where a value appears on either side.
     */
    public final StringPath newUserId = createString("newUserId");

    public final StringPath newUserName = createString("newUserName");

    public final StringPath oldUserId = createString("oldUserId");

    public final StringPath oldUserName = createString("oldUserName");

    public final StringPath org = createString("org");

    public final StringPath positionCode = createString("positionCode");

    public final StringPath positionName = createString("positionName");

    public QTmAdpReplacePosition(String variable) {
        super(TmAdpReplacePosition.class, PathMetadataFactory.forVariable(variable));
    }

    public QTmAdpReplacePosition(Path<? extends TmAdpReplacePosition> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpReplacePosition(PathMetadata metadata) {
        super(TmAdpReplacePosition.class, metadata);
    }

}
