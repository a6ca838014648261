/*
 * Defines typed Querydsl paths for ModifyLog's properties, so predicates, ordering and projections
 * refer to them through checked Java fields instead of raw strings. Each field path is created as
 * a child of this entity path when an instance is built, and the static instance serves as the
 * default root alias.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.web.common.def.enums.ModifyLogType;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QModifyLog is a Querydsl query type for ModifyLog
 */
public class QModifyLog extends EntityPathBase<ModifyLog> {

    private static final long serialVersionUID = 643126940L;

    /**
     * Default root aliased "modifyLog"; a query that uses the entity twice, as in a self-join,
     * must build a second instance with another variable name.
     */
    public static final QModifyLog modifyLog = new QModifyLog("modifyLog");

    /**
     * Typed to ModifyLogType, so eq and in take ModifyLogType constants.
     */
    public final EnumPath<ModifyLogType> modifyLogType = createEnum("modifyLogType", ModifyLogType.class);

    public final DateTimePath<java.util.Date> modifyTime = createDateTime("modifyTime", java.util.Date.class);

    public final StringPath modifyUserId = createString("modifyUserId");

    public final StringPath modifyUserName = createString("modifyUserName");

    public final NumberPath<Long> modLogId = createNumber("modLogId", Long.class);

    public final StringPath newValue = createString("newValue");

    public final StringPath org = createString("org");

    public final StringPath originalValue = createString("originalValue");

    public final StringPath pageCode = createString("pageCode");

    public final StringPath recordId = createString("recordId");

    public QModifyLog(String variable) {
        super(ModifyLog.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes its type from the given path, which may be a subtype, together with that path's
     * metadata.
     */
    public QModifyLog(Path<? extends ModifyLog> path) {
        super(path.getType(), path.getMetadata());
    }

    public QModifyLog(PathMetadata metadata) {
        super(ModifyLog.class, metadata);
    }

}
