/*
 * Compresses and restores byte arrays with an LZ-style scheme in two modes, 1 and 3, each keeping
 * a table of 3-byte sequences indexed by a 12-bit hash. compress writes a 9-byte header, then
 * groups of up to 31 items, each group led by a 4-byte control word whose bits, lowest first, mark
 * each item as a literal byte (0) or a match (1). Near the end of the input it emits only
 * literals. decompress reads the header, copies raw-stored blocks straight out, and otherwise
 * replays the control words. In mode 1 it rebuilds the same hash table the compressor kept,
 * because matches there name a hash slot rather than a distance.
 */
package unnamed;

public class ByteCodec {
    private static final int windowSize = 4096;
    private static final int offsetFieldSize = 4;
    private static final int lengthFieldSize = 4;
    private static final int endReserve = 6;
    private static final int hashBucketSize = windowSize / 256;
    private static final int flagCompressed = 1;
    private static final int minMatch = 2;
    public static final int modeRaw = 0;
    public static final int modeLiteral = 0;
    public static final int modeMatch = 0;
    public static final int shortHeaderSize = 5;
    private static final int longHeaderSize = 9;
    public static final int flagFirst = 1;

    /**
     * Stores the low s bytes of f, least significant first; e.g. f=0x1234 with s=2 gives b[o]=0x34
     * and b[o+1]=0x12.
     */
    public static void writeLittleEndian(byte[] b, int o, long f, int s) {
        for (int i = 0; i < s; i++) b[o + i] = (byte) (f >>> i * 8);
    }

    public static long readLittleEndian(byte[] b, int o, int s) {
        long f = 0;
        // Masking with 0xff keeps a negative byte from sign-extending into the higher bits.
        for (int i = 0; i < s; i++) f |= (long) (b[o + i] & 0xff) << (i * 8);
        return f;
    }

    /**
     * Byte 0 carries the compressed flag in bit 0, the long-header flag in bit 1 and the mode in
     * bits 2-3. Bytes 1-4 get o and bytes 5-8 get csz, which compress passes as the encoded length
     * and the input length.
     */
    private static void writeHeader(byte[] b, int m, boolean mf, int csz, int o) {
        b[0] = (byte) ((mf ? flagFirst : 0) | 2);
        b[0] |= m << 2;
        b[0] |= 0x40;
        b[0] |= 0;
        writeLittleEndian(b, 1, o, 4);
        writeLittleEndian(b, shortHeaderSize, csz, 4);
    }

    public static byte[] compress(byte[] bf, int m) {
        // Work buffer of the input length plus 400 bytes; the result is trimmed to the used length
        // at the end.
        byte[] b = new byte[bf.length + 10 * 40];
        int[] bucket = new int[windowSize];
        byte[] cnt = new byte[windowSize];
        int af = 0;
        int[][] table;
        // Last input position the main loop handles; keeping 11 bytes back lets the 3-byte reads
        // and match comparisons there stay inside bf, and the remaining bytes go out as literals.
        int ep = bf.length - endReserve - offsetFieldSize - 1;
        if (!(m == 1 || m == 3)) throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Mode 1 remembers one position per hash slot, mode 3 a bucket of 16.
        if (m == 1) table = new int[windowSize][1];
        else table = new int[windowSize][hashBucketSize];

        if (bf.length == 0) return new byte[]{};

        // Output starts after the 9-byte header and the first control word, which is reserved at
        // fo = 9.
        int offset = longHeaderSize + 4;
        int lh;
        int p;
        int fo;
        if (ep >= 0) {
            // lh holds the 3 bytes at p as a little-endian value; inputs shorter than 11 bytes
            // skip the main loop entirely.
            lh = (int) readLittleEndian(bf, 0, 3);
            fo = longHeaderSize;
            p = 0;
        } else {
            fo = longHeaderSize;
            lh = 0;
            p = 0;
        }

        // f collects one bit per item: a sentinel starts at bit 31, each item shifts it right and
        // a match sets the new top bit, so after 31 items the sentinel reaches bit 0 and the word
        // is full.
        long f = 1L << 31;
        while (p <= ep) {

            if ((f & 1) == 1) {
                // Checked once per control word: past three quarters of the input, if the output
                // exceeds p minus p/32 the data is stored raw instead; e.g. a 1000-byte input at
                // p=800 gives up once offset passes 775.
                if (p > (bf.length >> 2) * 3 && offset > p - (p >> 5)) {
                    byte[] newb = new byte[bf.length + longHeaderSize];
                    // The compressed flag stays clear, so decompress just copies the bytes after
                    // the header.
                    writeHeader(newb, m, false, bf.length, bf.length + longHeaderSize);
                    System.arraycopy(bf, 0, newb, longHeaderSize, bf.length);
                    return newb;
                }
                // Drops the sentinel and sets bit 31, leaving the 31 item bits in bits 0-30 with
                // the first item lowest, then reserves the next word.
                writeLittleEndian(b, fo, ((f >>> 1) | (1L << 31)), 4);

                f = 1L << 31;
                fo = offset;
                offset += 4;
            }

            if (m == 1) {
                // 12-bit slot made by folding the top bits of the 24-bit value onto the low ones.
                int lh2 = (lh >>> 12 ^ lh) & 0xfff;
                int pp = table[lh2][0];
                // Zero only when the stored value equals lh, so a hash collision is not taken as a
                // match of the 3 bytes.
                int vrm = bucket[lh2] ^ lh;
                bucket[lh2] = lh;
                table[lh2][0] = p;
                // A match needs a distance above 2, or, for a run of one repeated byte, distance 1
                // after at least 3 literals with bytes p-3 to p+2 all equal.
                if (vrm == 0 && cnt[lh2] != 0 && (p - pp > minMatch
                        || (p == pp + 1 && af >= 3 && p > 3 &&
                        bf[p] == bf[p - 3] &&
                        bf[p] == bf[p - 2] &&
                        bf[p] == bf[p - 1] &&
                        bf[p] == bf[p + 1] &&
                        bf[p] == bf[p + 2]))) {
                    f = (f >>> 1) | (1L << 31);

                    int lp = p + 3;
                    if (bf[pp + 3] != bf[lp]) {
                        // The fourth bytes differ, so this is a 3-byte match: slot in bits 4-15
                        // and length code 1, which decompress reads as 1+2.
                        int ll = (lh2 << 4) | 1;

                        b[offset] = (byte) (ll >>> (8 * 0));
                        offset++;
                        b[offset] = (byte) (ll >>> (8 * 1));
                        offset++;
                    } else {
                        // Longest match allowed: the bytes left before the last 4, capped at 255.
                        int ma = bf.length - offsetFieldSize - p + 1 - 1;
                        if (ma > 255) ma = 255;

                        lp = p + 4;
                        if (bf[pp + lp - p] == bf[lp]) {
                            lp++;
                            if (bf[pp + lp - p] == bf[lp]) {
                                lp++;
                                for (; bf[pp + lp - p] == bf[lp] && lp - p < ma; lp++) ;
                            }
                        }

                        int l = lp - p;

                        int ll = lh2 << 4;
                        // Lengths 4-17 fit the 4-bit code as l-2; e.g. slot 0x123 with l=5 gives
                        // bytes 0x33, 0x12. Longer matches keep the code 0 and put l in a third
                        // byte.
                        if (l < 18) {
                            ll |= l - 2;
                            b[offset] = (byte) (ll >>> (8 * 0));
                            offset++;
                            b[offset] = (byte) (ll >>> (8 * 1));
                            offset++;
                        } else {
                            writeLittleEndian(b, offset, (l << 16) | ll, 3);
                            offset += 3;
                        }
                    }

                    // Reloads the window at the new position; positions inside the match are not
                    // entered into the table, and decompress skips them in the same way.
                    lh = (int) readLittleEndian(bf, lp, 3);
                    p = lp;

                    af = 0;
                } else {
                    af++;
                    cnt[lh2] = 1;
                    b[offset] = bf[p];
                    p++;
                    offset++;
                    // Slides the window one byte by dropping the low byte and adding the byte at
                    // the new p+2.
                    lh = (lh >>> 8) & 0xffff | ((bf[p + 2] & 0xff) << 16);
                    f = f >>> 1;
                }
            } else {
                lh = (int) readLittleEndian(bf, p, 3);

                int ma = bf.length - offsetFieldSize - p + 1 - 1;
                if (ma > 255) ma = 255;
                int lh2 = (lh >>> 12 ^ lh) & 0xfff;

                // cnt is a byte, so after 127 inserts it turns negative and every slot in the
                // bucket counts as filled.
                int c = cnt[lh2];
                int lp = 0;
                int bt = 0;
                int l2;
                int mo2;

                for (int i = 0; i < hashBucketSize; i++) {
                    if ((c > i || (c < 0))) {

                        mo2 = (table[lh2][i]);
                        // Candidates must repeat the 3 bytes and lie at least 3 back; equal
                        // lengths go to the nearer position.
                        if ((byte) lh == bf[mo2]
                                && (byte) (lh >>> 8) == bf[mo2 + 1]
                                && (byte) (lh >>> 16) == bf[mo2 + 2]
                                && mo2 < p - minMatch) {
                            for (l2 = 3; bf[mo2 + l2] == bf[p + l2] && l2 < ma; l2++) ;
                            if (l2 > bt || (l2 == bt && mo2 > lp)) {
                                bt = l2;
                                lp = mo2;
                            }
                        }
                    }
                }

                // Slots are overwritten in turn, the count modulo 16 picking the slot.
                table[lh2][(c) & (hashBucketSize - 1)] = (p);
                c++;
                cnt[lh2] = (byte) c;

                int ml = bt;
                mo2 = p - lp;

                // Matches of 3 or more within the 17-bit distance limit are taken, and each
                // position inside the match is hashed as well, so later searches can find it.
                if (ml >= 3 && mo2 < (1 << 17) - 1) {

                    for (int i2 = 1; i2 < ml; i2++) {
                        lh = (int) readLittleEndian(bf, p + i2, 3);
                        lh2 = (lh >>> 12 ^ lh) & 0xfff;
                        c = cnt[lh2];
                        table[lh2][(c) & (hashBucketSize - 1)] = (p + i2);
                        c++;
                        cnt[lh2] = (byte) c;
                    }

                    p += ml;
                    f = (f >>> 1) | (1L << 31);

                    // The low 2 bits pick the form: 00 is one byte with a 6-bit distance and 01
                    // two bytes with a 14-bit distance, both of length 3; 10 is two bytes with
                    // length-3 in 4 bits and a 10-bit distance, e.g. length 5 at distance 100
                    // gives 0x190A.
                    if (ml == 3 && mo2 <= (1 << 6) - 1) {
                        writeLittleEndian(b, offset, mo2 << 2, 1);
                        offset++;
                    } else if (ml == 3 && mo2 <= (1 << 14) - 1) {
                        writeLittleEndian(b, offset, (mo2 << 2) | 1, 2);
                        offset += 2;

                    } else if (ml <= (1 << 4) + 2 && mo2 <= (1 << 10) - 1) {
                        ml -= 3;
                        writeLittleEndian(b, offset, (mo2 << 6) | (ml << 2) | 2, 2);
                        offset += 2;

                    } else if (ml <= (1 << 5) + 1) {
                        // Form 11 is three bytes with length-2 in bits 2-6 and a 17-bit distance,
                        // or, when bits 2-6 are 0, four bytes with length-3 in bits 7-14 and the
                        // distance from bit 15.
                        ml -= 2;
                        writeLittleEndian(b, offset, (mo2 << 7) | (ml << 2) | 3, 3);
                        offset += 3;
                    } else {
                        ml -= 3;
                        writeLittleEndian(b, offset, (mo2 << 15) | (ml << 7) | 3, 4);
                        offset += 4;
                    }

                } else {

                    b[offset] = bf[p];
                    p++;
                    offset++;
                    f = f >>> 1;

                }
            }
        }

        // Tail past ep: only literals, still flushing a control word every 31 items.
        while (p <= bf.length - 1) {
            if ((f & 1) == 1) {
                writeLittleEndian(b, fo, ((f >>> 1) | (1L << 31)), 4);

                fo = offset;
                f = 1L << 31;
                offset += 4;
            }
            b[offset] = bf[p];
            p++;
            offset++;
            f = f >>> 1;
        }
        // Shifts a partly filled word until the sentinel reaches bit 0, so its items sit in the
        // low bits just as in a full word.
        while ((f & 1) != 1) {
            f = f >>> 1;
        }
        writeLittleEndian(b, fo, ((f >>> 1) | (1L << 31)), 4);

        // Header goes last because the total encoded length is known only now.
        writeHeader(b, m, true, bf.length, offset);

        byte[] b3 = new byte[offset];
        System.arraycopy(
                b, 0, b3, 0, offset
        );
        return b3;
    }

    public static byte[] decompress(byte[] bf) {

        // Output size comes from bytes 5-8, where compress stored the input length.
        int fs = (int) readCompressedSize(bf);
        int p = readHeaderSize(bf);
        byte[] b = new byte[fs];

        int[] bucket = new int[windowSize];

        byte[] cnt = new byte[windowSize];

        // Same boundary as in compress, so both sides switch to literals only at the same
        // position.
        int ep = fs - endReserve - offsetFieldSize - 1;
        int f1 = 0;
        int m = (bf[0] >>> 2) & 3;
        if (!(m == 1 || m == 3)) throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean rl2;
        int ll;
        long f = 1;
        // Bit 0 clear marks a block that compress stored raw.
        if ((bf[0] & 1) == 1) rl2 = true;
        else rl2 = false;

        if (!rl2) {
            b = new byte[fs];
            System.arraycopy(
                    bf, readHeaderSize(bf), b, 0, fs
            );
            return b;
        }

        int mo;
        // lh3 is the last output position entered into the mode 1 table; ll2 holds 3 or 4 bytes of
        // input lookahead at p, enough for any match code.
        int lh3 = -1;
        int ll2 = 0;

        while (true) {

            // Only the sentinel is left, so all 31 bits are used: read the next control word and
            // refill the lookahead.
            if (f == 1) {
                f = readLittleEndian(bf, p, 4);
                p += 4;

                if (f1 <= ep) {
                    if (m == 1) ll2 = (int) readLittleEndian(bf, p, 3);
                    else ll2 = (int) readLittleEndian(bf, p, 4);
                }
            }

            if (((f) & 1) == 1) {
                f = f >>> 1;
                if (m == 1) {
                    // The slot in bits 4-15 yields the position the table rebuild stored; a length
                    // code of 0 means the length sits in the third byte.
                    mo = bucket[(ll2 >>> 4) & 0xfff];
                    ll = ll2 & 0xf;
                    if (ll != 0) {
                        ll += 2;
                        p += 2;
                    } else {
                        ll = (bf[p + 2] & 0xff);
                        p += 3;
                    }
                } else {

                    // Decodes the forms written by compress from their low bits, then turns the
                    // distance into a source position.
                    if ((ll2 & 3) == 0) {
                        mo = ((ll2) & 0xff) >>> 2;
                        ll = 3;
                        p += 1;
                    } else if ((ll2 & 2) != 0) {
                        if ((ll2 & 1) == 0) {
                            mo = ((ll2) & 0xffff) >>> 6;
                            ll = ((ll2 >>> 2) & ((1 << 4) - 1)) + 3;
                            p += 2;
                        } else if ((ll2 & ((1 << 7) - 1)) != 3) {
                            mo = (ll2 >>> 7) & ((1 << 17) - 1);
                            ll = ((ll2 >>> 2) & ((1 << 5) - 1)) + 2;
                            p += 3;
                        } else {
                            mo = ll2 >>> 15;
                            ll = ((ll2 >>> 7) & ((1 << 8) - 1)) + 3;
                            p += 4;
                        }
                    } else {
                        mo = ((ll2) & 0xffff) >>> 2;
                        ll = 3;
                        p += 2;
                    }
                    mo = f1 - mo;
                }

                // Copied byte by byte from the front, so a source overlapping the target, as in a
                // run, repeats the bytes just written.
                b[f1] = b[mo];
                b[f1 + 1] = b[mo + 1];
                b[f1 + 2] = b[mo + 2];
                for (int i = 3; i < ll; i++)
                    b[f1 + i] = b[mo + i];

                f1 += ll;

                if (m == 1) {
                    // Hashes each position from lh3+1 up to the match start, the same positions
                    // compress hashed, leaving the match body out.
                    int lp = (int) readLittleEndian(b, lh3 + 1, 3);
                    while (lh3 < f1 - (ll)) {
                        lh3++;
                        int lh2 = (lp >>> 12 ^ lp) & 0xfff;
                        bucket[lh2] = lh3;
                        cnt[lh2] = 1;
                        lp = ((lp >>> 8) & 0xffff) | ((b[lh3 + 3] & 0xff) << 16);
                    }
                    ll2 = (int) readLittleEndian(bf, p, 3);
                } else {
                    ll2 = (int) readLittleEndian(bf, p, 4);
                }
                lh3 = f1 - 1;
            } else {
                // Past ep every item is a literal, so control words are skipped unread and the
                // output is filled up to fs.
                if (f1 > ep) {
                    while (f1 <= fs - 1) {
                        if (f == 1) {
                            p += 4;
                            f = 1L << 31;
                        }
                        b[f1] = bf[p];
                        f1++;
                        p++;
                        f = f >>> 1;
                    }
                    return b;
                }

                b[f1] = bf[p];
                f1++;
                p++;
                f = f >>> 1;

                if (m == 1) {
                    // Hashes the positions whose 3 bytes are now all present, keeping the table in
                    // step with compress.
                    while (lh3 < f1 - 3) {
                        lh3++;
                        int lp = (int) readLittleEndian(b, lh3, 3);
                        int lh2 = (lp ^ lp >>> 12) & 0xfff;
                        bucket[lh2] = lh3;
                        cnt[lh2] = 1;
                    }
                    // Slides the lookahead one byte, as compress does with its window.
                    ll2 = ((ll2 >>> 8) & 0xffff) | ((bf[p + 2] & 0xff) << 16);
                } else {

                    ll2 = ((ll2 >>> 8) & 0xffff) | ((bf[p + 2] & 0xff) << 16) | ((bf[p + 3] & 0xff) << 24);
                }
            }
        }
    }

    /**
     * Returns bytes 1-4 of a long header, which compress fills with the total encoded length.
     */
    public static long readOriginalSize(byte[] bf) {
        boolean long_header = readHeaderSize(bf) == 9;
        if (long_header) return readLittleEndian(bf, 1, 4);
        else return readLittleEndian(bf, 1, 1);
    }

    public static long readCompressedSize(byte[] bf) {
        boolean long_header = readHeaderSize(bf) == 9;
        if (long_header) return readLittleEndian(bf, 5, 4);
        else return readLittleEndian(bf, 2, 1);
    }

    public static int readHeaderSize(byte[] bf) {
        // Bit 1 selects the 9-byte header; writeHeader sets it in every header it writes.
        boolean long_header = (bf[0] & 2) == 2;
        if (long_header) return longHeaderSize;
        else return 1 + 2;
    }
}
