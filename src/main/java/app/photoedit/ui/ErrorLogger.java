package app.photoedit.ui;

import android.util.Log;

/**
 * Logs the error's d, b and c fields as domain, code and message. Both kinds behave the same.
 */
public final class ErrorLogger extends k4.c_2 {
    public final int kind;

    public ErrorLogger(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void b(k4.m_2 error) {
        switch (kind) {
            case 0: {
                Log.d("ErrorLogger", String.format("domain: %s, code: %d, message: %s", (String) error.d, Integer.valueOf(error.b), (String) error.c));
                return;
            }
            default: {
                Log.d("ErrorLogger", String.format("domain: %s, code: %d, message: %s", (String) error.d, Integer.valueOf(error.b), (String) error.c));
                return;
            }
        }
    }
}
