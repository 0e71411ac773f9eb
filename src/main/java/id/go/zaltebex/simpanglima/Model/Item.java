/*
 * Immutable pair of two strings, noPerkara and nama, which MyAdapter binds to a row's title and
 * subtitle.
 */
package id.go.zaltebex.simpanglima.Model;

public class Item {
    private String noPerkara, nama;

    public Item(String noPerkara, String nama) {
        this.noPerkara = noPerkara;
        this.nama = nama;
    }

    public String getNoPerkara() {
        return noPerkara;
    }

    public String getNama() {
        return nama;
    }
}
