package com.dalbelio.talsazo.ui.presentation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalbelio.talsazo.AppTestBase;
import com.dalbelio.talsazo.R;
import com.dalbelio.talsazo.ui.WebAct;
import com.dalbelio.talsazo.ui.WebActTest;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A report opened from a page is downloaded once into the files dir and handed to the PDF view.
 * The served renderer's native library does not load under Robolectric, so opening the document
 * fails inside the library and the screen only logs it.
 */
public class PresenationDetailActTest extends AppTestBase {

    /** The page asks for the report; returns the report screen the app opens. */
    static PresenationDetailAct openFromPage(String url) {
        WebAct page = WebActTest.open().setup().get();
        WebActTest.bridge(page).onReportDetail(url);
        Intent intent = shadowOf(page).getNextStartedActivity();
        return Robolectric.buildActivity(PresenationDetailAct.class, intent).setup().get();
    }

    /** Waits until the PDF view has tried to open a document; returns the file it was given. */
    static File fileOpenedBy(PDFView pdf) throws Exception {
        idleUntil(() -> ShadowLog.getLogsForTag("==``").stream().anyMatch(l -> l.msg.endsWith("++++++++++Throwable")));
        Object task = field(pdf, "decodingAsyncTask");
        return (File) field(field(task, "docSource"), "file");
    }

    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void reportIsDownloadedAndHandedToThePdfView() throws Exception {
        PresenationDetailAct act = openFromPage(base + "/files/report.pdf");
        assertEquals("报告详情", ((TextView) act.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, act.bind.pdf.getVisibility());

        File copy = fileOpenedBy(act.bind.pdf);
        assertEquals(act.getFilesDir(), copy.getParentFile());
        assertArrayEquals(Files.readAllBytes(copy.toPath()),
                getClass().getResourceAsStream("/standin/backend/files/report.pdf").readAllBytes());
        assertFalse(act.isFinishing());
    }

    @Test
    public void secondOpenReusesTheCopyAndNoUrlLeavesTheViewHidden() throws Exception {
        File copy = fileOpenedBy(openFromPage(base + "/files/report.pdf").bind.pdf);
        ShadowLog.clear();
        Files.write(copy.toPath(), "kept".getBytes(StandardCharsets.UTF_8));

        PresenationDetailAct again = openFromPage(base + "/files/report.pdf");
        assertEquals(copy, fileOpenedBy(again.bind.pdf));
        idleFor(300);
        assertEquals("kept", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));

        // The same file name from another server is a report of its own and is downloaded.
        ShadowLog.clear();
        File other = fileOpenedBy(openFromPage("https://hos.example/files/report.pdf").bind.pdf);
        assertNotEquals(copy, other);

        PresenationDetailAct noUrl = Robolectric.setupActivity(PresenationDetailAct.class);
        assertEquals(View.GONE, noUrl.bind.pdf.getVisibility());
    }
}
