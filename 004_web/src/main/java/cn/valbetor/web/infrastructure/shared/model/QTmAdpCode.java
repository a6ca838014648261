/*
 * Exposes properties of TmAdpCode as typed Querydsl paths, so queries filter and sort on its
 * string, Integer, Date and Status properties with types checked at compile time. The paths are
 * final and built while the constructor runs, so an instance's paths never change, and the static
 * tmAdpCode is the usual root.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.web.common.def.enums.Status;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpCode is a Querydsl query type for TmAdpCode
 */
public class QTmAdpCode extends EntityPathBase<TmAdpCode> {

    private static final long serialVersionUID = 551850483L;

    public static final QTmAdpCode tmAdpCode = new QTmAdpCode("tmAdpCode");

    /**
     * Each name passed to createString must equal the entity property it mirrors, because Querydsl
     * writes it into the query as given; renaming only one side breaks queries when they run, not
     * when they compile.
     */
    public final StringPath code = createString("code");

    /**
     * Integer path, so it supports numeric comparison and ordering, for example codeIndex.asc() to
     * sort by it.
     */
    public final NumberPath<Integer> codeIndex = createNumber("codeIndex", Integer.class);

    public final StringPath codeMapping = createString("codeMapping");

    public final StringPath codeType = createString("codeType");

    public final DateTimePath<java.util.Date> createTime = createDateTime("createTime", java.util.Date.class);

    public final StringPath creator = createString("creator");

    public final StringPath ext1 = createString("ext1");

    public final StringPath ext2 = createString("ext2");

    public final StringPath ext3 = createString("ext3");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath lastModifyPerson = createString("lastModifyPerson");

    public final DateTimePath<java.util.Date> lastModifyTime = createDateTime("lastModifyTime", java.util.Date.class);

    public final StringPath name = createString("name");

    public final StringPath nameCn = createString("nameCn");

    public final StringPath org = createString("org");

    /**
     * Typed to Status, so eq and in take Status constants.
     */
    public final EnumPath<Status> status = createEnum("status", Status.class);

    public QTmAdpCode(String variable) {
        super(TmAdpCode.class, PathMetadataFactory.forVariable(variable));
    }

    public QTmAdpCode(Path<? extends TmAdpCode> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpCode(PathMetadata metadata) {
        super(TmAdpCode.class, metadata);
    }

}
