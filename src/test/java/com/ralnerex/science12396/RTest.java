/*
 * Reads every field of R's nested classes by reflection and checks three rules: each id's top byte
 * is 0x7f, each second byte belongs to one nested class, and no id repeats.
 */
package com.ralnerex.science12396;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowPackageTypeAndUniqueRule() throws Exception {
        Map<Integer, Class<?>> typeOwners = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // getInt(null) needs static int fields.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // putIfAbsent returns the earlier owner, so 0x7f030001 binds byte 0x03 to its
                // first class.
                Class<?> owner = typeOwners.putIfAbsent((id >> 16) & 0xff, type);
                assertTrue(name + " type byte", owner == null || owner == type);
                assertTrue(name + " twin", ids.add(id));
            }
        }
        // Exactly eight distinct type bytes must appear.
        assertEquals(8, typeOwners.size());
    }
}
