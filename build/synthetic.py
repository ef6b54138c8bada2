"""Writes the kotlinx.android.synthetic accessors from the layouts, as the kotlin-android-extensions
compiler plugin did: for layout L, package kotlinx.android.synthetic.main.L gives Activity and
Fragment properties for each view id of L, and kotlinx.android.synthetic.main.L.view gives View
properties. (The plugin of Kotlin 1.9 refuses to run.) Usage: synthetic.py <res dir> <output dir>"""
import os
import sys
import xml.etree.ElementTree as ET

ANDROID = "{http://schemas.android.com/apk/res/android}"
VIEW_PACKAGE = {"View": "android.view", "ViewGroup": "android.view", "ViewStub": "android.view",
                "SurfaceView": "android.view", "TextureView": "android.view", "WebView": "android.webkit"}


def view_class(element):
    tag = element.get("class") if element.tag == "view" else element.tag
    if tag in ("include", "merge"):
        return "android.view.View"
    return tag if "." in tag else VIEW_PACKAGE.get(tag, "android.widget") + "." + tag


def views(path):
    found = {}
    for element in ET.parse(path).iter():
        view_id = element.get(ANDROID + "id", "")
        if view_id.startswith(("@+id/", "@id/")) and element.tag != "fragment":
            found.setdefault(view_id.split("/", 1)[1], view_class(element))
    return found


def main(res, out):
    layouts = {}
    for folder in sorted(os.listdir(res)):
        if folder == "layout" or folder.startswith("layout-"):
            for name in sorted(os.listdir(os.path.join(res, folder))):
                if name.endswith(".xml"):
                    layouts.setdefault(name[:-4], {}).update(views(os.path.join(res, folder, name)))
    for layout, ids in layouts.items():
        package = "kotlinx.android.synthetic.main." + layout
        for suffix, receivers in (("", (("android.app.Activity", ""), ("androidx.fragment.app.Fragment", "view!!."))),
                                  (".view", (("android.view.View", ""),))):
            folder = os.path.join(out, *(package + suffix).split("."))
            os.makedirs(folder, exist_ok=True)
            lines = ["package " + package + suffix, "", "import com.kingschat.kingspay.R", ""]
            for view_id, cls in sorted(ids.items()):
                for receiver, prefix in receivers:
                    lines.append("val %s.%s: %s get() = %sfindViewById<%s>(R.id.%s)" % (receiver, view_id, cls, prefix, cls, view_id))
            with open(os.path.join(folder, "Synthetic.kt"), "w") as f:
                f.write("\n".join(lines) + "\n")


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
