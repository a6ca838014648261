/*
 * Exposes TmAdpUser properties as typed Querydsl paths, so user queries can be built from fields
 * such as userId, branchId or status. Each constructor passes the entity type and metadata to
 * EntityPathBase before the field initializers run. Every field path is therefore a child of that
 * metadata. Predicates built from these fields fit methods that accept a BooleanExpression over
 * users.
 */
package cn.valbetor.web.infrastructure.shared.model;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTmAdpUser is a Querydsl query type for TmAdpUser
 */
public class QTmAdpUser extends EntityPathBase<TmAdpUser> {

    /**
     * Fixed serialization version; altering it breaks deserialization of instances written with
     * the old value.
     */
    private static final long serialVersionUID = 552390609;

    /**
     * Default root aliased tmAdpUser; build another instance with a different alias when a query
     * needs a second user reference.
     */
    public static final QTmAdpUser tmAdpUser = new QTmAdpUser("tmAdpUser");

    public final StringPath branchId = createString("branchId");

    public final StringPath contactNo = createString("contactNo");

    public final DateTimePath<java.util.Date> createdDatetime = createDateTime("createdDatetime", java.util.Date.class);

    public final StringPath creatorId = createString("creatorId");

    public final StringPath email = createString("email");

    public final StringPath ext1 = createString("ext1");

    public final StringPath ext2 = createString("ext2");

    public final StringPath ext3 = createString("ext3");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final DateTimePath<java.util.Date> lastModifiedDatetime = createDateTime("lastModifiedDatetime", java.util.Date.class);

    public final StringPath lastModifierId = createString("lastModifierId");

    /**
     * A plain string path, so matching on part of the value uses string operations such as
     * startsWith or like.
     */
    public final StringPath orgPath = createString("orgPath");

    public final StringPath parentOrgCode = createString("parentOrgCode");

    public final StringPath rootOrgCode = createString("rootOrgCode");

    /**
     * Compared against Status constants; a string cannot be passed directly.
     */
    public final EnumPath<cn.valbetor.web.common.def.enums.Status> status = createEnum("status", cn.valbetor.web.common.def.enums.Status.class);

    public final StringPath userId = createString("userId");

    public final StringPath userKind = createString("userKind");

    public final StringPath userName = createString("userName");

    public QTmAdpUser(String variable) {
        super(TmAdpUser.class, PathMetadataFactory.forVariable(variable));
    }

    public QTmAdpUser(Path<? extends TmAdpUser> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTmAdpUser(PathMetadata metadata) {
        super(TmAdpUser.class, metadata);
    }

}
