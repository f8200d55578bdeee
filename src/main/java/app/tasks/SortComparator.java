/*
 * Orders values for sorting, with the comparison chosen by an int mode fixed at construction. Mode
 * 0 compares byte arrays, first by length and then byte by byte. Most other modes compare strings
 * in natural or case-insensitive order, and mode 18 compares only from the fifth character on. Any
 * mode outside 0 to 18 falls back to natural string order.
 */
package app.tasks;

import android.graphics.Bitmap;

import syranor.photoedit.chaprimaker.EditPhotoActivity;
import syranor.photoedit.chaprimaker.SuitEditActivity;

import java.util.Comparator;

import strings.StringUtils;

public final class SortComparator implements Comparator {

    /**
     * Selects the branch in compare. The casts there assume the arguments match the mode, so byte
     * arrays given to a string mode throw ClassCastException.
     */
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                byte[] firstBytes = (byte[]) first;
                byte[] secondBytes = (byte[]) second;
                int index = 0;
                // Length wins before content: {9} sorts before {1, 2} because 1 - 2 = -1.
                if (firstBytes.length != secondBytes.length) {
                    return firstBytes.length - secondBytes.length;
                }
                while (index < firstBytes.length) {
                    byte firstByte = firstBytes[index];
                    byte secondByte = secondBytes[index];
                    if (firstByte == secondByte) {
                        index++;
                    } else {
                        // Bytes compare as signed values: comparing 0x7F with (byte) 0x80 returns
                        // 127 - (-128) = 255, so 0x80 sorts first.
                        return firstByte - secondByte;
                    }
                }
                // Equal lengths with equal bytes throughout, including two empty arrays, give 0.
                return 0;
            case 1: {
                String left = (String) first;
                String right = (String) second;
                // reads EditPhotoActivity's static bitmap before comparing
                Bitmap bitmap = EditPhotoActivity.photoBitmap;
                // compareTo orders by UTF-16 code unit, so "B" sorts before "a" (66 < 97).
                return left.compareTo(right);
            }
            case 2: {
                String left = (String) first;
                String right = (String) second;
                Bitmap bitmap = EditPhotoActivity.photoBitmap;
                return left.compareTo(right);
            }
            case 3: {
                String left = (String) first;
                String right = (String) second;
                Bitmap bitmap = EditPhotoActivity.photoBitmap;
                return left.compareTo(right);
            }
            case 4: {
                String left = (String) first;
                String right = (String) second;
                Bitmap bitmap = EditPhotoActivity.photoBitmap;
                return left.compareTo(right);
            }
            case 5: {
                String left = (String) first;
                String right = (String) second;
                Bitmap bitmap = EditPhotoActivity.photoBitmap;
                return left.compareTo(right);
            }
            case 6: {
                String left = (String) first;
                String right = (String) second;
                Bitmap bitmap = EditPhotoActivity.photoBitmap;
                return left.compareTo(right);
            }
            case 7: {
                String left = (String) first;
                String right = (String) second;
                Bitmap bitmap = EditPhotoActivity.photoBitmap;
                return left.compareTo(right);
            }
            case 8: {
                String left = (String) first;
                String right = (String) second;
                Bitmap bitmap = EditPhotoActivity.photoBitmap;
                return left.compareTo(right);
            }
            case 9: {
                String left = (String) first;
                String right = (String) second;
                Bitmap bitmap = EditPhotoActivity.photoBitmap;
                return left.compareTo(right);
            }
            case 10: {
                String left = (String) first;
                String right = (String) second;
                Bitmap bitmap = EditPhotoActivity.photoBitmap;
                return left.compareTo(right);
            }
            case 11: {
                String left = (String) first;
                String right = (String) second;
                Bitmap bitmap = EditPhotoActivity.photoBitmap;
                return left.compareTo(right);
            }
            case 12: {
                String left = (String) first;
                String right = (String) second;
                Bitmap bitmap = EditPhotoActivity.photoBitmap;
                return left.compareTo(right);
            }
            case 13:
                return ((String) first).compareTo((String) second);
            case 14:
                return ((String) first).compareTo((String) second);
            case 15:
                return ((String) first).compareTo((String) second);
            case 16:
                // Case is ignored, so "B" against "a" is positive and "a" sorts first, unlike the
                // modes above.
                return ((String) first).compareToIgnoreCase((String) second);
            case 17: {
                String left = (String) first;
                String right = (String) second;
                Bitmap bitmap = SuitEditActivity.sharedBitmap;
                // Same case-insensitive order as mode 16.
                return left.compareToIgnoreCase(right);
            }
            case 18: {
                String left = (String) first;
                String right = (String) second;
                SortComparator stringComparator = StringUtils.comparator;
                // min keeps charAt inside the shorter string. If either string has five or fewer
                // characters the loop does not run and only length decides: "ab" against "abc"
                // gives -1.
                int min = Math.min(left.length(), right.length());
                // compares from the fifth character on, then by length
                for (int position = 4; position < min; position++) {
                    char leftChar = left.charAt(position);
                    char rightChar = right.charAt(position);
                    if (leftChar != rightChar) {
                        // Example: "img_a" against "pic_b" compares 'a' with 'b' at index 4 and
                        // returns -1, and the differing prefixes are never looked at.
                        return leftChar < rightChar ? -1 : 1;
                    }
                }
                int length = left.length();
                int length2 = right.length();
                // Strings of the same length that match from index 4 on compare as 0, for example
                // "abcdX" and "zzzzX".
                if (length == length2) {
                    return 0;
                }
                return length < length2 ? -1 : 1;
            }
            default:
                // Reached for every mode outside 0 to 18, with the same natural order as modes 13
                // to 15.
                return ((String) first).compareTo((String) second);
        }
    }
}
