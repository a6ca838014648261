/*
 * Holds a TmAdpCodeType row together with the Chinese name of its parent code type as one value
 * object, exposed through plain getter and setter pairs.
 */
package cn.valbetor.web.ace.def;

import cn.valbetor.web.infrastructure.shared.model.TmAdpCodeType;

public class CodeTypeVO {
    private TmAdpCodeType tact;// 码值定义表

    private String parTactTypeNameCn;// 父级码值类型中文名称

    public TmAdpCodeType getTact() {
        return tact;
    }

    public void setTact(TmAdpCodeType tact) {
        this.tact = tact;
    }

    public String getParTactTypeNameCn() {
        return parTactTypeNameCn;
    }

    public void setParTactTypeNameCn(String parTactTypeNameCn) {
        this.parTactTypeNameCn = parTactTypeNameCn;
    }
}
