// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): the default
// extractors. The stand-in takes apart MP4 (ISO base media) containers: the duration from the
// movie header (mvhd), and per track (trak) its kind from the handler (hdlr: vide, soun) and a
// video's size from the track header (tkhd). Any other stream, or one without a movie, fails.
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.Format;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
    @Override
    public Media extract(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(new BufferedInputStream(in));
        while (true) {
            long size = data.readInt() & 0xFFFFFFFFL;
            int type = data.readInt();
            long header = 8;
            if (size == 1) {
                size = data.readLong();
                header = 16;
            }
            if (size < header || size - header > Integer.MAX_VALUE) {
                throw new IOException("Not an MP4 container");
            }
            if (type == type("moov")) {
                byte[] movie = new byte[(int) (size - header)];
                data.readFully(movie);
                return movie(ByteBuffer.wrap(movie));
            }
            for (long left = size - header, skipped; left > 0; left -= skipped) {
                skipped = data.skip(left);
                if (skipped <= 0) {
                    if (data.read() < 0) {
                        throw new EOFException("No movie in the MP4 container");
                    }
                    skipped = 1;
                }
            }
        }
    }

    private static Media movie(ByteBuffer movie) throws IOException {
        ByteBuffer header = find(movie.duplicate(), "mvhd");
        if (header == null) {
            throw new IOException("No movie header");
        }
        boolean wide = header.get(0) == 1;
        long timescale = header.getInt(wide ? 20 : 12) & 0xFFFFFFFFL;
        long duration = wide ? header.getLong(24) : header.getInt(16) & 0xFFFFFFFFL;
        if (timescale == 0) {
            throw new IOException("No time scale");
        }
        Format video = null;
        Format audio = null;
        for (ByteBuffer track; (track = find(movie, "trak")) != null; ) {
            ByteBuffer media = find(track.duplicate(), "mdia");
            ByteBuffer handler = media == null ? null : find(media, "hdlr");
            ByteBuffer trackHeader = find(track, "tkhd");
            if (handler == null || trackHeader == null) {
                continue;
            }
            int kind = handler.getInt(8);
            if (kind == type("vide") && video == null) {
                // The size comes from the track header here, while ExoPlayer takes it from the
                // sample description.
                int at = trackHeader.get(0) == 1 ? 88 : 76;
                video = new Format(trackHeader.getInt(at) >>> 16, trackHeader.getInt(at + 4) >>> 16);
            } else if (kind == type("soun") && audio == null) {
                audio = new Format(0, 0);
            }
        }
        return new Media(duration * 1000 / timescale, video, audio);
    }

    /** The content of the next box of the given type in the buffer, which it moves past it. */
    private static ByteBuffer find(ByteBuffer boxes, String type) throws IOException {
        while (boxes.remaining() >= 8) {
            int size = boxes.getInt();
            int boxType = boxes.getInt();
            if (size < 8 || size - 8 > boxes.remaining()) {
                throw new IOException("Broken MP4 box");
            }
            ByteBuffer content = boxes.slice();
            content.limit(size - 8);
            boxes.position(boxes.position() + size - 8);
            if (boxType == type(type)) {
                return content;
            }
        }
        return null;
    }

    private static int type(String name) {
        return ByteBuffer.wrap(name.getBytes(java.nio.charset.StandardCharsets.US_ASCII)).getInt();
    }
}
