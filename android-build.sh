#!/usr/bin/env bash
# android-build.sh <basedir> <builddir>: run by exec-maven-plugin (generate-sources) after
# maven-dependency-plugin copied the AARs to <builddir>/aar/{main,test}/*.aar
set -euo pipefail
BASE=$1; OUT=$2; AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
have() { command -v "$AAPT" >/dev/null 2>&1 && [ -f "$FW" ]; }
if ! have && [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then   # clean machine
  export DEBIAN_FRONTEND=noninteractive; L="-o DPkg::Lock::Timeout=600"
  apt-get $L install -y -q aapt android-framework-res >&2 ||
    { apt-get $L update -q >&2 && apt-get $L install -y -q aapt android-framework-res >&2; }
fi
have || { echo "android-build.sh: needs aapt and $FW (apt-get install aapt android-framework-res)" >&2; exit 1; }

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
GEN=$OUT/generated-sources/r; APK=$OUT/android/resources.ap_
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/android" "$OUT/classes" "$OUT/test-classes/com/android/tools"
for aar in "$OUT"/aar/main/*.aar "$OUT"/aar/test/*.aar; do      # no 'aar' unarchiver in Maven
  [ -f "$aar" ] && { rm -rf "${aar%.aar}"; unzip -qo "$aar" -d "${aar%.aar}"; }
done
classes_to() { # <aar dir> <dest>: classes.jar + libs/*.jar onto the class path; unzip exits 11 if no META-INF
  local j; for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] || continue
    msg=$(unzip -qo "$j" -x 'META-INF/*' -d "$2" 2>&1) || [ $? -eq 11 ] || { echo "$msg" >&2; return 1; }
  done; }
res=(-S "$BASE/src/main/res"); extra=()
while IFS= read -r m; do
  d=$(dirname "$m"); classes_to "$d" "$OUT/classes"
  [ -n "$(find "$d/res" -type f -print -quit 2>/dev/null)" ] && res+=(-S "$d/res")
  p=$(pkg_of "$m")   # AARs ship no R: make <pkg>.R if the library's code reads it (grep -c, not -q: pipefail)
  if [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -ac "${p//.//}/R\\$" || true)" != 0 ]; then
    case " ${extra[*]-} " in *" $p "*) ;; *) extra+=("$p") ;; esac
  fi
done < <(find "$OUT/aar/main" -name AndroidManifest.xml | sort)
while IFS= read -r m; do classes_to "$(dirname "$m")" "$OUT/test-classes"; done \
  < <(find "$OUT/aar/test" -name AndroidManifest.xml | sort)

args=(package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" "${res[@]}"
  -I "$FW" -J "$GEN" -F "$APK")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
[ ${#extra[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
"$AAPT" "${args[@]}"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$(pkg_of "$MANIFEST")
P
echo "android-build.sh: R for $(pkg_of "$MANIFEST") ${extra[*]-}; $(( ${#res[@]} / 2 )) res dirs"
