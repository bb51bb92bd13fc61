/*
 * Shares the last record read between the reading task and the web service through one eagerly
 * created instance. The field is volatile, so a record set on one thread is seen by the other.
 */
package com.pririra.dpi.ws;

import com.pririra.dpi.DpiRecord;

/**
 * Keeps the last card read, for the web service.
 */
public class DpiRecordHolder {
    private static final DpiRecordHolder instance = new DpiRecordHolder();

    private volatile DpiRecord record;

    private DpiRecordHolder() {}

    public static DpiRecordHolder getInstance() {
        return instance;
    }

    public DpiRecord getRecord() {
        return this.record;
    }

    public void setRecord(DpiRecord record) {
        this.record = record;
    }
}
