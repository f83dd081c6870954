package PelveVex;

import com.google.gson.annotations.Expose;

public final class IntValueHolder {
    @Expose
    private final int value;
    private static final String toStringPrefix = decode("");

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 77;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 5;
                    break;
                case 4:
                    key = 90;
                    break;
                case 5:
                    key = 85;
                    break;
                default:
                    key = 105;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof IntValueHolder)) {
            return false;
        }
        IntValueHolder other = (IntValueHolder)o;
        return this.getValue() == other.getValue();
    }

    @Override
    public int hashCode() {
        int prime = 59;
        int result = 1;
        result = result * prime + this.getValue();
        return result;
    }

    @Override
    public String toString() {
        return toStringPrefix + this.getValue();
    }
}
