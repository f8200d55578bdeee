package h5;

/**
 * Profile installer diagnostics: h() a diagnostic, m(int, Object) a result code with its data.
 */
public interface DiagnosticsCallback {
    void h();

    void m(int resultCode, Object data);
}
