/*
 * Checks that InformationImpl answers with the fields of the record kept in the shared
 * DpiRecordHolder singleton, and with null fields when it holds none.
 */
package com.pririra.dpi.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pririra.dpi.DpiRecord;

import org.junit.After;
import org.junit.Test;

public class InformationImplTest {

    /**
     * JUnit fixes no test order, so the record must be cleared after each test, or the
     * empty-answer test could see another test's card.
     */
    @After
    public void forgetTheCard() {
        DpiRecordHolder.getInstance().setRecord(null);
    }

    @Test
    public void answersTheLastCardRead() {
        DpiRecord record = new DpiRecord();
        record.setCui("2587412360101");
        record.setNombre1("María");
        DpiRecordHolder.getInstance().setRecord(record);

        InformationTO answer = new InformationImpl().getInformation();

        assertEquals("2587412360101", answer.getCui());
        assertEquals("María", answer.getNombre1());
    }

    @Test
    public void answersEmptyWhenNoCardWasRead() {
        // The answer is expected to be non-null even with no record.
        InformationTO answer = new InformationImpl().getInformation();

        assertNull(answer.getCui());
        assertNull(answer.getNombre1());
    }
}
