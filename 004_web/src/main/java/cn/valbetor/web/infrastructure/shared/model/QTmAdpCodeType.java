/*
 * Supplies typed Querydsl paths for TmAdpCodeType, all strings except the two Integer paths id and
 * typeIndex. A query starts from the static tmAdpCodeType root or from a new instance with its own
 * alias, then combines these field paths into predicates.
 */
package cn.valbetor.web.infrastructure.shared.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpCodeType is a Querydsl query type for TmAdpCodeType
 */
public class QTmAdpCodeType extends EntityPathBase<TmAdpCodeType> {

    private static final long serialVersionUID = 398222285L;

    /**
     * "tmAdpCodeType" is the variable name that queries built from this shared instance use.
     */
    public static final QTmAdpCodeType tmAdpCodeType = new QTmAdpCodeType("tmAdpCodeType");

    public final StringPath app = createString("app");

    public final StringPath codePath = createString("codePath");

    public final StringPath ext1 = createString("ext1");

    public final StringPath ext2 = createString("ext2");

    public final StringPath ext3 = createString("ext3");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath org = createString("org");

    public final StringPath parentCode = createString("parentCode");

    public final StringPath remark = createString("remark");

    public final StringPath typeCode = createString("typeCode");

    public final NumberPath<Integer> typeIndex = createNumber("typeIndex", Integer.class);

    public final StringPath typeName = createString("typeName");

    public final StringPath typeNameCn = createString("typeNameCn");

    /**
     * PathMetadataFactory.forVariable makes a root path, so the variable acts as the query alias,
     * and two roots with the same name refer to the same alias.
     */
    public QTmAdpCodeType(String variable) {
        super(TmAdpCodeType.class, PathMetadataFactory.forVariable(variable));
    }

    public QTmAdpCodeType(Path<? extends TmAdpCodeType> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpCodeType(PathMetadata metadata) {
        super(TmAdpCodeType.class, metadata);
    }

}
