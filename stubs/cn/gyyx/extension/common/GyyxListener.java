// Stand-in for the Gyyx platform SDK's callback type, which no registry serves.
package cn.gyyx.extension.common;

import android.os.Bundle;

public interface GyyxListener {

	void onCancel();

	void onComplete(Bundle bundle);

	void onError(Bundle bundle);

	void onException(Exception exception);
}
