/*
 * Parses a 44-byte MP4 built in memory with IsoFile. It checks the top-level boxes and the parent
 * links. It also checks that getBoxes with a class looks only at direct children unless its
 * boolean argument is true.
 */
package com.coremedia.iso.boxes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.coremedia.iso.IsoFile;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.List;

public class ContainerBoxTest {

    /** An ftyp box, then a moov box that holds a free box. */
    private static byte[] tinyMp4() {
        // 44 bytes = 20 for ftyp + 24 for moov, whose own 8-byte header holds the 16-byte free
        // box.
        ByteBuffer mp4 = ByteBuffer.allocate(44);
        mp4.putInt(20).put("ftyp".getBytes()).put("isom".getBytes()).putInt(0).put("isom".getBytes());
        mp4.putInt(24).put("moov".getBytes());
        mp4.putInt(16).put("free".getBytes()).putLong(0);
        return mp4.array();
    }

    @Test
    public void browsesChildBoxes() throws Exception {
        ContainerBox file = new IsoFile(Channels.newChannel(new ByteArrayInputStream(tinyMp4())));

        List<Box> top = file.getBoxes();
        assertEquals(2, top.size());
        assertEquals("ftyp", top.get(0).getType());
        ContainerBox moov = file.getBoxes(MovieBox.class).get(0);
        assertSame(file, moov.getParent());
        assertSame(file, moov.getIsoFile());
        // The free box sits inside moov, so the non-recursive lookup finds none.
        assertEquals(0, file.getBoxes(FreeBox.class).size());
        FreeBox free = file.getBoxes(FreeBox.class, true).get(0);
        assertSame(moov, free.getParent());
    }
}
