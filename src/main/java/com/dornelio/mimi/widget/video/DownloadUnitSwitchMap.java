/*
 * A lookup table that maps each ENDownloadView.DownloadUnit ordinal to a fixed case number: GB 1,
 * MB 2, KB 3 and B 4. The array is sized to values().length, so any other constant, such as NONE,
 * keeps slot 0.
 */
package com.dornelio.mimi.widget.video;

class DownloadUnitSwitchMap {
    // DownloadUnit 到 switch 分支序号的映射
    static final int[] $SwitchMap$com$dornelio$mimi$widget$video$ENDownloadView$DownloadUnit = new int[ENDownloadView.DownloadUnit.values().length];

    static {
        // Each write sits in its own try, so a constant missing at runtime (NoSuchFieldError)
        // leaves just its slot at 0 and the other slots are still filled.
        try {
            $SwitchMap$com$dornelio$mimi$widget$video$ENDownloadView$DownloadUnit[ENDownloadView.DownloadUnit.GB.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$dornelio$mimi$widget$video$ENDownloadView$DownloadUnit[ENDownloadView.DownloadUnit.MB.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$dornelio$mimi$widget$video$ENDownloadView$DownloadUnit[ENDownloadView.DownloadUnit.KB.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$dornelio$mimi$widget$video$ENDownloadView$DownloadUnit[ENDownloadView.DownloadUnit.B.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
