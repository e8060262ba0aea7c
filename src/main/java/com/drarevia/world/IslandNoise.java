/*
 * Builds a seed-dependent permutation table once in the constructor and uses it to sample 2D and
 * 3D gradient noise. Each sampler hashes the cell's lattice corners through that table, picks a
 * gradient from the low hash bits, and blends the corner contributions with a quintic fade. fbm2
 * and fbm3 add octaves with halving amplitude and roughly doubling frequency, and ridged2 folds
 * each octave into a peaked shape before averaging. After construction an instance holds only the
 * table, so the same seed always yields the same values.
 */
package com.drarevia.world;

/**
 * Small deterministic Perlin noise with fractal and ridged helpers.
 */
public final class IslandNoise {
    /**
     * Shuffled values 0..255 stored as signed bytes and repeated twice; every read masks with &
     * 255 so values above 127 come back positive.
     */
    private final byte[] perm = new byte[512];

    public IslandNoise(long seed) {
        int[] values = new int[256];
        for (int i = 0; i < 256; i++) {
            values[i] = i;
        }

        // Under the shift-and-XOR steps below a zero state would stay zero and make every swap
        // index 0, so seed 0 is replaced by a fixed nonzero constant.
        long state = seed == 0L ? 0x9E3779B97F4A7C15L : seed;
        // Fisher-Yates shuffle from the top: position i swaps with a pseudo-random j in 0..i.
        for (int i = 255; i > 0; i--) {
            state ^= state >>> 12;
            state ^= state << 25;
            state ^= state >>> 27;
            // floorMod keeps j in 0..i even when the multiplied state is negative.
            int j = (int) Math.floorMod(state * 0x2545F4914F6CDD1DL, i + 1L);
            int tmp = values[i];
            values[i] = values[j];
            values[j] = tmp;
        }

        for (int i = 0; i < 512; i++) {
            perm[i] = (byte) values[i & 255];
        }
    }

    /**
     * Quintic 6t^5 - 15t^4 + 10t^3 maps 0 to 0 and 1 to 1 with flat slope and curvature at both
     * ends, so blends stay smooth across cell borders; fade(0.5) = 0.5.
     */
    private static double fade(double t) {
        return t * t * t * (t * (t * 6.0D - 15.0D) + 10.0D);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    /**
     * The cast truncates toward zero, so negatives are corrected down: -1.5 casts to -1, and since
     * -1.5 < -1 the result is -2; whole values such as -2.0 are returned unchanged.
     */
    private static int floor(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    /**
     * The low three hash bits choose one of eight gradient directions, and the result is its dot
     * product with the offset (x, y).
     */
    private static double grad2(int hash, double x, double y) {
        return switch (hash & 7) {
            case 0 -> x + y;
            case 1 -> -x + y;
            case 2 -> x - y;
            case 3 -> -x - y;
            case 4 -> x;
            case 5 -> -x;
            case 6 -> y;
            default -> -y;
        };
    }

    /**
     * The low four hash bits choose the gradient; each case is a signed sum of two offset
     * components.
     */
    private static double grad3(int hash, double x, double y, double z) {
        return switch (hash & 15) {
            case 0 -> x + y;
            case 1 -> -x + y;
            case 2 -> x - y;
            case 3 -> -x - y;
            case 4 -> x + z;
            case 5 -> -x + z;
            case 6 -> x - z;
            case 7 -> -x - z;
            case 8 -> y + z;
            case 9 -> -y + z;
            case 10 -> y - z;
            case 11 -> -y - z;
            case 12 -> y + x;
            case 13 -> -y + z;
            case 14 -> y - x;
            default -> -y - z;
        };
    }

    public double perlin2(double x, double y) {
        int xi = floor(x);
        int yi = floor(y);
        double xf = x - xi;
        double yf = y - yi;
        // Cell coordinates wrap every 256 units, so the pattern repeats with period 256 on each
        // axis.
        int x0 = xi & 255;
        int y0 = yi & 255;
        int x1 = (xi + 1) & 255;
        int y1 = (yi + 1) & 255;
        final double u = fade(xf);
        final double v = fade(yf);

        // Each corner is hashed by chaining lookups: x picks an entry, then y is added and looked
        // up again.
        int a = perm[x0] & 255;
        int b = perm[x1] & 255;
        int aa = perm[(a + y0) & 255] & 255;
        int ab = perm[(a + y1) & 255] & 255;
        int ba = perm[(b + y0) & 255] & 255;
        int bb = perm[(b + y1) & 255] & 255;

        // Blend along x on the lower and upper cell edges, then along y; offsets are measured from
        // each corner, hence the - 1.0 terms.
        final double lower = lerp(u, grad2(aa, xf, yf), grad2(ba, xf - 1.0D, yf));
        final double upper = lerp(u, grad2(ab, xf, yf - 1.0D), grad2(bb, xf - 1.0D, yf - 1.0D));
        return lerp(v, lower, upper) * 1.4D;
    }

    public double perlin3(double x, double y, double z) {
        int xi = floor(x);
        int yi = floor(y);
        int zi = floor(z);
        double xf = x - xi;
        double yf = y - yi;
        double zf = z - zi;

        int x0 = xi & 255;
        int y0 = yi & 255;
        int z0 = zi & 255;
        int x1 = (xi + 1) & 255;
        int y1 = (yi + 1) & 255;
        int z1 = (zi + 1) & 255;

        final double u = fade(xf);
        final double v = fade(yf);
        final double w = fade(zf);

        int a = perm[x0] & 255;
        int b = perm[x1] & 255;
        int aa = perm[(a + y0) & 255] & 255;
        int ab = perm[(a + y1) & 255] & 255;
        int ba = perm[(b + y0) & 255] & 255;
        int bb = perm[(b + y1) & 255] & 255;

        // A third lookup level adds z, giving one hash per cube corner.
        int aaa = perm[(aa + z0) & 255] & 255;
        int aba = perm[(ab + z0) & 255] & 255;
        int aab = perm[(aa + z1) & 255] & 255;
        int abb = perm[(ab + z1) & 255] & 255;
        int baa = perm[(ba + z0) & 255] & 255;
        int bba = perm[(bb + z0) & 255] & 255;
        int bab = perm[(ba + z1) & 255] & 255;
        int bbb = perm[(bb + z1) & 255] & 255;

        // Four x-blends, then two y-blends, then one z-blend combine the eight corner gradients.
        final double x00 = lerp(u, grad3(aaa, xf, yf, zf), grad3(baa, xf - 1.0D, yf, zf));
        final double x10 = lerp(u, grad3(aba, xf, yf - 1.0D, zf), grad3(bba, xf - 1.0D, yf - 1.0D, zf));
        final double x01 = lerp(u, grad3(aab, xf, yf, zf - 1.0D), grad3(bab, xf - 1.0D, yf, zf - 1.0D));
        final double x11 = lerp(u, grad3(abb, xf, yf - 1.0D, zf - 1.0D), grad3(bbb, xf - 1.0D, yf - 1.0D, zf - 1.0D));
        final double y0l = lerp(v, x00, x10);
        final double y1l = lerp(v, x01, x11);
        return lerp(w, y0l, y1l) * 1.35D;
    }

    public double fbm2(double x, double y, int octaves) {
        double sum = 0.0D;
        double norm = 0.0D;
        double amplitude = 1.0D;
        double frequency = 1.0D;
        // With three octaves norm = 1 + 0.5 + 0.25 = 1.75, and sum / norm keeps the result on the
        // scale of one sample; the per-octave offsets move each octave to another part of the
        // field. With octaves of zero or less the result is 0 / 0, which is NaN.
        for (int i = 0; i < octaves; i++) {
            sum += amplitude * perlin2(x * frequency + i * 19.7D, y * frequency - i * 7.3D);
            norm += amplitude;
            amplitude *= 0.5D;
            frequency *= 2.03D;
        }
        return sum / norm;
    }

    public double fbm3(double x, double y, double z, int octaves) {
        double sum = 0.0D;
        double norm = 0.0D;
        double amplitude = 1.0D;
        double frequency = 1.0D;
        // Same scheme as fbm2 in three dimensions, with frequency growing by 2.01 and separate
        // offsets per axis.
        for (int i = 0; i < octaves; i++) {
            sum += amplitude * perlin3(x * frequency + i * 13.1D, y * frequency + i * 5.7D, z * frequency - i * 9.3D);
            norm += amplitude;
            amplitude *= 0.5D;
            frequency *= 2.01D;
        }
        return sum / norm;
    }

    public double ridged2(double x, double y, int octaves) {
        double sum = 0.0D;
        double norm = 0.0D;
        double amplitude = 1.0D;
        double frequency = 1.0D;
        for (int i = 0; i < octaves; i++) {
            // 1 - |n| peaks where the noise crosses zero, and squaring sharpens those peaks into
            // ridges: a sample of 0 gives 1, a sample of 0.5 gives 0.25.
            double n = 1.0D - Math.abs(perlin2(x * frequency + i * 11.1D, y * frequency + i * 5.7D));
            sum += amplitude * n * n;
            norm += amplitude;
            amplitude *= 0.5D;
            frequency *= 2.0D;
        }
        return sum / norm;
    }
}
