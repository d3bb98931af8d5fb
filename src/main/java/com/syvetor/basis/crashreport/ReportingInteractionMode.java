package com.syvetor.basis.crashreport;

/** How a crash report is put to the user before it is sent. */
public enum ReportingInteractionMode {
    /**
     * SILENT puts nothing to the user; the others name how.
     */
    SILENT, NOTIFICATION, TOAST, DIALOG
}
