// Stand-in for the VisionKit native pipeline (shrunk name c_2), which no registry here serves: the
// engine of the bundled text recognizer. A frame goes to Debian's Tesseract (the tesseract-ocr
// package with the pack for the config's script), and its lines and words come back with their
// boxes in the pipeline's result form (ta_2 lines of gb_2 words). b() starts the pipeline; the
// handle c is non-zero while it runs; b.stop/close/zba stop it, close it and release it.
package com.google.android.libraries.vision.visionkit.pipeline.alt;

import android.graphics.Bitmap;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.gb_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.o6_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ta_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class c_2 {
    /** The native side: running pipelines by handle. */
    public static final class Native {
        private long next = 1;

        synchronized long start() { return next++; }

        public boolean stop(long handle) { return handle != 0; }

        public void close(long handle, long a, long b, long c) {}

        public void zba() {}
    }

    public final Native b = new Native();
    public long c;
    public long d;
    public long e;
    public long f;
    private final o6_2 config;

    public c_2(o6_2 config, String name) {
        this.config = config;
    }

    /** The Tesseract pack for the config label's script. */
    private String pack() {
        String label = config.graph == null || config.graph.model == null ? "" : config.graph.model.configLabel;
        switch (label) {
            case "chinese": return "chi_sim";
            case "japanese": return "jpn";
            case "korean": return "kor";
            default: return "eng";
        }
    }

    /** Starts the pipeline: Tesseract must be there with the pack for the config's script. */
    public void b() throws PipelineException {
        String languages;
        try {
            languages = run(Arrays.asList("tesseract", "--list-langs"));
        } catch (Exception ex) {
            throw new PipelineException("Tesseract is not installed: " + ex.getMessage());
        }
        if (!Arrays.asList(languages.split("\\s+")).contains(pack())) {
            throw new PipelineException("No Tesseract pack " + pack());
        }
        c = b.start();
    }

    /** Runs one frame through Tesseract; the lines in reading order, grouped by block. */
    public List<ta_2> process(Bitmap frame) throws PipelineException {
        if (c == 0) throw new PipelineException("Pipeline has been closed or was not initialized");
        File png = null;
        try {
            png = File.createTempFile("frame", ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            String tsv = run(Arrays.asList("tesseract", png.getPath(), "stdout", "-l", pack(), "tsv"));
            return lines(tsv);
        } catch (PipelineException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new PipelineException("Recognition failed: " + ex.getMessage());
        } finally {
            if (png != null) png.delete();
        }
    }

    /** Tesseract's TSV rows (level 5 = a word) gathered into lines by block, paragraph and line. */
    private List<ta_2> lines(String tsv) {
        Map<String, List<String[]>> byLine = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] f = row.split("\t", -1);
            if (f.length < 12 || !f[0].equals("5") || f[11].trim().isEmpty()) continue;
            byLine.computeIfAbsent(f[2] + "." + f[3] + "." + f[4], k -> new ArrayList<>()).add(f);
        }
        String language = pack().equals("eng") ? "en" : null;
        List<ta_2> lines = new ArrayList<>();
        for (List<String[]> words : byLine.values()) {
            List<gb_2> wordProtos = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0;
            for (String[] w : words) {
                int x = Integer.parseInt(w[6]), y = Integer.parseInt(w[7]);
                int r = x + Integer.parseInt(w[8]), bt = y + Integer.parseInt(w[9]);
                wordProtos.add(new gb_2(corners(x, y, r, bt), w[11].trim(), language));
                if (text.length() > 0) text.append(' ');
                text.append(w[11].trim());
                left = Math.min(left, x);
                top = Math.min(top, y);
                right = Math.max(right, r);
                bottom = Math.max(bottom, bt);
            }
            int block = Integer.parseInt(words.get(0)[2]) * 1000 + Integer.parseInt(words.get(0)[3]);
            lines.add(new ta_2(block, corners(left, top, right, bottom), text.toString(), language, wordProtos));
        }
        return lines;
    }

    private static List<ta_2.Vertex> corners(int left, int top, int right, int bottom) {
        return Arrays.asList(new ta_2.Vertex(left, top), new ta_2.Vertex(right, top),
                new ta_2.Vertex(right, bottom), new ta_2.Vertex(left, bottom));
    }

    private static String run(List<String> command) throws Exception {
        Process process = new ProcessBuilder(command).start();
        process.getOutputStream().close();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) out.append(line).append('\n');
        }
        if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
            throw new PipelineException("tesseract exited with " + process.exitValue());
        }
        return out.toString();
    }
}
