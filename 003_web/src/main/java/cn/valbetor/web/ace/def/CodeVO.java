/*
 * Holds a TmAdpCode row together with the Chinese name of its parent node in the directory tree,
 * exposed through plain getter and setter pairs.
 */
package cn.valbetor.web.ace.def;

import cn.valbetor.web.infrastructure.shared.model.TmAdpCode;

public class CodeVO {

    private TmAdpCode tac;// 码值表

    private String parTactTypeNameCn;// 父级节点目录树中文名称(第一层父节点为键值对)

    public TmAdpCode getTac() {
        return tac;
    }

    public void setTac(TmAdpCode tac) {
        this.tac = tac;
    }

    public String getParTactTypeNameCn() {
        return parTactTypeNameCn;
    }

    public void setParTactTypeNameCn(String parTactTypeNameCn) {
        this.parTactTypeNameCn = parTactTypeNameCn;
    }
}
