package com.facebook.ads.internal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * What the video tests share: a small MP4 movie written here (its header boxes and a little
 * data), the waits for the player's loader, and a recorder of a video view's bus.
 */
final class VideoMedia {
    private VideoMedia() {
    }

    /**
     * This builds an ftyp box, then moov with mvhd and a video track, plus an audio track if
     * asked, then a 64-byte mdat. Only the fields for duration, size and track kinds are set, and
     * the rest stay zero.
     */
    static byte[] mp4(int durationMs, int width, int height, boolean audio) {
        // Timescale 1000 comes right before the duration, so durationMs is read as milliseconds.
        // 100 bytes is a version 0 mvhd body.
        byte[] movieHeader = ByteBuffer.allocate(100).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(durationMs)
                .array();
        // In the 84-byte version 0 tkhd, width and height are 16.16 fixed point at offsets 76 and
        // 80, so 64 becomes 64 << 16 = 4194304.
        byte[] video = ByteBuffer.allocate(84).putInt(76, width << 16).putInt(80, height << 16).array();
        byte[] movie = box("moov", box("mvhd", movieHeader), track(video, "vide"),
                audio ? track(new byte[84], "soun") : new byte[0]);
        return concat(box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), new byte[4]), movie,
                box("mdat", new byte[64]));
    }

    private static byte[] track(byte[] trackHeader, String kind) {
        // The handler type sits at offset 8, after version, flags and a predefined field. The last
        // byte stays zero as an empty name.
        byte[] handler = ByteBuffer.allocate(25).put(8, kind.getBytes(StandardCharsets.US_ASCII)).array();
        return box("trak", box("tkhd", trackHeader), box("mdia", box("hdlr", handler)));
    }

    /**
     * A box starts with a big-endian 32-bit size that counts its own 8-byte header, then the type.
     * For example, mdat with 64 data bytes has size 72.
     */
    private static byte[] box(String type, byte[]... parts) {
        byte[] content = concat(parts);
        return concat(ByteBuffer.allocate(8).putInt(8 + content.length).put(type.getBytes(StandardCharsets.US_ASCII))
                .array(), content);
    }

    private static byte[] concat(byte[]... parts) {
        ByteBuffer all = ByteBuffer.allocate(Arrays.stream(parts).mapToInt(part -> part.length).sum());
        for (byte[] part : parts) {
            all.put(part);
        }
        return all.array();
    }

    static File file(File dir, String name, byte[] content) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /** Runs the main looper until done holds, while the player's loader thread reads the media. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // This polls at most 500 times at 10 ms, about 5 s. The sleep gives the loader thread
        // time, idle runs what it posted, and the final assert fails the test on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Lets the given time pass on the main looper, running what falls due, a frame at a time. */
    static void run(long ms) {
        // Time passes in 16 ms steps, so run(450) takes 28 steps of 16 and one of 2. run(0) takes
        // no step and only runs what is already due.
        for (long left = ms; left > 0; left -= 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, left)));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records each video event on the view's bus by its class name; a progress report with its position. */
    @SafeVarargs
    static List<String> record(qo view, Class<? extends gp>... types) {
        // The list is safe to read while another thread appends.
        final List<String> events = new CopyOnWriteArrayList<>();
        for (final Class<? extends gp> type : types) {
            view.getEventBus().a(new gr<gp>() {
                @Override
                @SuppressWarnings("unchecked")
                public Class<gp> a() {
                    // The unchecked cast fits the bounded type to the Class<gp> that the interface
                    // returns.
                    return (Class<gp>) type;
                }

                @Override
                public void a(gp event) {
                    // rk events carry their a() value, as in "rk200", so the order of reported
                    // positions is checked too.
                    events.add(event instanceof rk ? "rk" + ((rk) event).a() : type.getSimpleName());
                }
            });
        }
        return events;
    }
}
