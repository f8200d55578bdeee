package h5;

/**
 * Profile installer diagnostics: h() a diagnostic, m(int, Object) a result code with its data.
 */
public interface l_2 {
    void h();

    void m(int resultCode, Object data);
}
