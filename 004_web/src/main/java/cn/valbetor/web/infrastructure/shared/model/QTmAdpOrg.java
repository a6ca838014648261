/*
 * Defines typed Querydsl paths for TmAdpOrg: mostly strings, the Integer id and orgSequence, two
 * Date timestamps and two enum paths typed to OrgType and Status. A query picks a root, either the
 * static tmAdpOrg or a new aliased instance, then combines these paths into predicates, orderings
 * and projections. The paths are final and built once per instance during construction.
 */
package cn.valbetor.web.infrastructure.shared.model;

import cn.valbetor.web.common.def.enums.OrgType;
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
 * QTmAdpOrg is a Querydsl query type for TmAdpOrg
 */
public class QTmAdpOrg extends EntityPathBase<TmAdpOrg> {

    private static final long serialVersionUID = 849097246L;

    /**
     * Shared root aliased "tmAdpOrg"; joining this entity to itself needs a second instance, for
     * example new QTmAdpOrg("parent"), since both sides would otherwise share one alias.
     */
    public static final QTmAdpOrg tmAdpOrg = new QTmAdpOrg("tmAdpOrg");

    public final StringPath address = createString("address");

    public final StringPath area = createString("area");

    public final StringPath city = createString("city");

    public final DateTimePath<java.util.Date> createTime = createDateTime("createTime", java.util.Date.class);

    public final StringPath creator = createString("creator");

    public final StringPath ext1 = createString("ext1");

    public final StringPath ext2 = createString("ext2");

    public final StringPath ext3 = createString("ext3");

    public final StringPath ext4 = createString("ext4");

    public final StringPath ext5 = createString("ext5");

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final StringPath lastModifyPerson = createString("lastModifyPerson");

    public final DateTimePath<java.util.Date> lastModifyTime = createDateTime("lastModifyTime", java.util.Date.class);

    public final StringPath orgCode = createString("orgCode");

    public final StringPath orgKind = createString("orgKind");

    public final StringPath orgName = createString("orgName");

    /**
     * StringPath offers startsWith, like and contains, so prefix matching such as
     * orgPath.startsWith(value) is expressed without building query text by hand.
     */
    public final StringPath orgPath = createString("orgPath");

    public final NumberPath<Integer> orgSequence = createNumber("orgSequence", Integer.class);

    /**
     * Typed to OrgType, while status below is typed to Status; eq on each takes constants of its
     * own enum.
     */
    public final EnumPath<OrgType> orgType = createEnum("orgType", OrgType.class);

    public final StringPath parentOrgCode = createString("parentOrgCode");

    public final StringPath province = createString("province");

    public final StringPath remark = createString("remark");

    public final StringPath rootOrgCode = createString("rootOrgCode");

    public final EnumPath<Status> status = createEnum("status", Status.class);

    public final StringPath telephone = createString("telephone");

    public QTmAdpOrg(String variable) {
        super(TmAdpOrg.class, PathMetadataFactory.forVariable(variable));
    }

    public QTmAdpOrg(Path<? extends TmAdpOrg> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Takes metadata describing where the path sits, such as a property of another path; the type
     * stays TmAdpOrg.
     */
    public QTmAdpOrg(PathMetadata metadata) {
        super(TmAdpOrg.class, metadata);
    }

}
