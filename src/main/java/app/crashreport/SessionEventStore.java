/*
 * Stores crash-report events as UTF-8 text files in per-session directories and lists the stored
 * report files. persistEvent serializes an event, names it from the shared eventIndex counter,
 * writes it to the session's directory, and then deletes files until that directory is within the
 * settings' maxFiles limit. listAllFiles merges the fatal and non-fatal directories into one
 * sorted list and then appends the native directory's files, which are sorted on their own.
 * listSessionIds returns the session directory's entry names in reverse string order. readFile and
 * writeFile are the whole-file UTF-8 helpers.
 */
package app.crashreport;

import app.firebase.FileNameFilter;
import app.firebase.SessionManager;

import app.sort.SortingComparator;

import app.report.CrashEvent;

import app.serialization.EventSerializer;

import app.settings.SessionSettings;

import app.text.StringUtils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionEventStore {

    public static final int MAX_SESSION_FILES = 15;

    public static final EventSerializer SERIALIZER = new EventSerializer();

    /**
     * One comparator instance is shared by both sorts in listAllFiles, so the two file groups are
     * ordered by the same rule.
     */
    public static final SortingComparator NEWEST_FIRST = new SortingComparator(5);

    public static final FileNameFilter FILE_FILTER = new FileNameFilter(2);

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * getAndIncrement is atomic, so concurrent persistEvent calls never get the same number from
     * one store. The count starts at 0 for each new instance.
     */
    public final AtomicInteger eventIndex = new AtomicInteger(0);
    public final PairHolder fileStore;
    public final com.google.android.gms.internal.consent_sdk.b_2 settingsProvider;
    public final SessionManager sessionManager;

    public SessionEventStore(PairHolder fileStore, com.google.android.gms.internal.consent_sdk.b_2 settingsProvider, SessionManager sessionManager) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
        this.sessionManager = sessionManager;
    }

    /**
     * The boolean result of delete is ignored, so a file that cannot be deleted is skipped without
     * any signal.
     */
    public static void deleteFiles(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
    }

    /**
     * Bytes are gathered in 8 KB chunks and decoded once at the end. This keeps a multi-byte UTF-8
     * character that is split across two chunks intact.
     */
    public static String readFile(File f) throws IOException {
        byte[] buf = new byte[8192];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (FileInputStream stream = new FileInputStream(f)) {
            while (true) {
                int read = stream.read(buf);
                // read returns -1 at end of stream; it can return 0 only for an empty buffer,
                // which this 8192-byte buffer never is.
                if (read <= 0) break;
                baos.write(buf, 0, read);
            }
            return new String(baos.toByteArray(), UTF_8);
        }
    }

    /**
     * FileOutputStream is opened without append, so any existing content is replaced.
     * Try-with-resources flushes and closes the writer even if write throws.
     */
    public static void writeFile(File f, String str) throws IOException {
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(f), UTF_8)) {
            writer.write(str);
        }
    }

    /**
     * Fatal and non-fatal files are sorted together, so they can interleave. Native files are
     * sorted separately and always come after both of them.
     */
    public final ArrayList listAllFiles() {
        File[] fileArrList = ((File) this.fileStore.fatalDir).listFiles();
        File[] fileArrRList = ((File) this.fileStore.nonFatalDir).listFiles();
        ArrayList files = new ArrayList();
        files.addAll(PairHolder.toList(fileArrList));
        files.addAll(PairHolder.toList(fileArrRList));
        SortingComparator sortingComparator = NEWEST_FIRST;
        Collections.sort(files, sortingComparator);
        List<File> nativeFileList = PairHolder.toList(((File) this.fileStore.nativeDir).listFiles());
        Collections.sort(nativeFileList, sortingComparator);
        files.addAll(nativeFileList);
        return files;
    }

    public final NavigableSet listSessionIds() {
        // The TreeSet removes duplicate names and sorts them ascending by string order;
        // descendingSet reverses that, so "b" comes before "a".
        return new TreeSet(PairHolder.toList(((File) this.fileStore.sessionDir).list())).descendingSet();
    }

    /**
     * str is the session id and names the target subdirectory. z adds a trailing "_" to the file
     * name.
     */
    public final void persistEvent(CrashEvent event, String str, boolean z) {
        SessionSettings sessionSettings = this.settingsProvider.c().a;
        String eventText = EventSerializer.encoder.serialize(event);
        // The value before the increment is used, so the first event of a store gets 0.
        int iAndIncrement = this.eventIndex.getAndIncrement();
        Locale locale = Locale.US;
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(iAndIncrement);
        // Locale.US keeps the digits ASCII on any device locale. Zero padding to ten digits makes
        // string order match numeric order; for example, index 7 passes "event", "0000000007" and,
        // when z is true, "_" to concatParts.
        String standardName = StringUtils.concatParts("event", String.format(locale, "%010d", objArr), z ? "_" : "");
        try {
            writeFile(this.fileStore.getFile(str, standardName), eventText);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + str, e);
        }
        FileNameFilter fileNameFilter = new FileNameFilter(3);
        PairHolder pairHolder = this.fileStore;
        pairHolder.getClass();
        File file = new File((File) pairHolder.sessionDir, str);
        // mkdirs makes sure the session directory exists before it is listed.
        file.mkdirs();
        List<File> list = PairHolder.toList(file.listFiles(fileNameFilter));
        // This ordering decides which files are deleted first during trimming.
        Collections.sort(list, new SortingComparator(6));
        int size = list.size();
        // Files are deleted from the front of the sorted list until the count reaches maxFiles.
        // For example, 18 files with maxFiles 15 deletes the first 3, and the next pass returns.
        // An empty list or one already within the limit deletes nothing.
        for (File file2 : list) {
            if (size <= sessionSettings.maxFiles) {
                return;
            }
            PairHolder.deleteFile(file2);
            size--;
        }
    }
}
