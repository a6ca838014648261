package cn.valbetor.web.common.def.enums;

import cn.valbetor.common.annotation.enums.EnumInfo;

/**
 * 资源状态
 * N     正常
 * F     禁用
 * H     隐藏
 * D     默认显示
 */
@EnumInfo({"N|正常", "F|禁用", "H|隐藏", "D|默认显示"})
public enum ResStatus {
    // Each display name repeats the @EnumInfo label; change both together so they stay consistent.
    N("正常"), F("禁用"), H("隐藏"), D("默认显示");

    private String displayName;

    // Stores the label supplied with each constant; it is set once and never changed afterwards.
    ResStatus(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return this.displayName;
    }
}
