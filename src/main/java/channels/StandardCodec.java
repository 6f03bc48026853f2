/*
 * encodeMessage writes a value into a growing byte stream, and decodeMessage reads it back from a
 * little-endian buffer. Both recurse through list elements and map entries. A null message encodes
 * to a null buffer and decodes back to null. Any type outside the listed ones throws
 * IllegalArgumentException while writing, and an unknown type byte throws while reading.
 */
package channels;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flutter's standard binary message codec for null, booleans, ints, longs, doubles, strings,
 * lists and maps: a type byte before each value, sizes in one, three or five bytes, numbers
 * little-endian and doubles aligned to eight bytes.
 */
public final class StandardCodec implements MessageCodec {
    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, message);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        // Setting the order here is what makes getInt, getLong, getDouble and getChar in read
        // little-endian. It changes the order of the caller's buffer as well.
        return message == null ? null : read(message.order(ByteOrder.LITTLE_ENDIAN));
    }

    private static void write(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            // True is written as type 1 and false as type 2; neither has a payload.
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer) {
            out.write(3);
            // For example, 5 is written as the bytes 03 05 00 00 00.
            writeLittleEndian(out, (Integer) value, 4);
        } else if (value instanceof Long) {
            out.write(4);
            writeLittleEndian(out, (Long) value, 8);
        } else if (value instanceof Double) {
            out.write(6);
            // Pads with zeros until the stream length is a multiple of 8. For [1.0], the stream
            // holds 12, 1, 6 (three bytes), so five zero bytes come before the eight bytes of the
            // double.
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            writeLittleEndian(out, Double.doubleToLongBits((Double) value), 8);
        } else if (value instanceof String) {
            out.write(7);
            // The size counts UTF-8 bytes, not chars: "é" is one char but two bytes.
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            out.write(12);
            writeSize(out, ((List) value).size());
            for (Object element : (List) value) {
                write(out, element);
            }
        } else if (value instanceof Map) {
            out.write(13);
            writeSize(out, ((Map) value).size());
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static void writeSize(ByteArrayOutputStream out, int size) {
        // Sizes below 254 take one byte. 254 announces a two-byte size and 255 a four-byte size;
        // for example, 300 is written as FE 2C 01.
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            writeLittleEndian(out, size, 2);
        } else {
            out.write(255);
            writeLittleEndian(out, size, 4);
        }
    }

    private static void writeLittleEndian(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            // ByteArrayOutputStream.write keeps only the low eight bits, so each step emits the
            // byte at shift 8*i, least significant first.
            out.write((int) (value >>> 8 * i));
        }
    }

    private static Object read(ByteBuffer in) {
        switch (in.get()) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 6:
                // Skips the padding the writer added. Positions count from the start of the
                // buffer, matching the writer's stream offsets.
                while (in.position() % 8 != 0) {
                    in.get();
                }
                return in.getDouble();
            case 7:
                byte[] bytes = new byte[readSize(in)];
                in.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            case 12:
                ArrayList list = new ArrayList();
                for (int size = readSize(in); size > 0; size--) {
                    list.add(read(in));
                }
                return list;
            case 13:
                HashMap map = new HashMap();
                for (int size = readSize(in); size > 0; size--) {
                    // Java evaluates arguments left to right, so the key is read before its value,
                    // matching the writer's order.
                    map.put(read(in), read(in));
                }
                return map;
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    private static int readSize(ByteBuffer in) {
        // The mask turns the signed byte into 0..255, so the markers 254 and 255 are recognized.
        int size = in.get() & 0xff;
        // getChar reads two bytes as an unsigned 16-bit value, the counterpart of writeSize's
        // two-byte form.
        return size < 254 ? size : size == 254 ? in.getChar() : in.getInt();
    }
}
