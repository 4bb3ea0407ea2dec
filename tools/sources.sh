#!/usr/bin/env bash
# Copies the sources that are in the build to target/src-app (from src/main/java) and
# target/src-stubs (from stubs/lib), leaving out the files named in $BUILD_EXCLUDED
# (pom.xml's build.excluded: paths from the project root, one a line).
# Usage: sources.sh <project basedir> <build directory>
set -euo pipefail
BASE=$(cd "$1" && pwd)
OUT=$(mkdir -p "$2" && cd "$2" && pwd)
printf '%s\n' "${BUILD_EXCLUDED:-}" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//;/^$/d' > "$OUT/excluded.txt"
copy() { # <dir from the project root> <destination>
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$BASE/$1" ] || return 0
  (cd "$BASE" && find "$1" -type f \( -name '*.kt' -o -name '*.java' \) | { grep -vxFf "$OUT/excluded.txt" || true; } |
    while IFS= read -r f; do mkdir -p "$2/$(dirname "${f#"$1"/}")"; cp "$f" "$2/${f#"$1"/}"; done)
}
copy src/main/java "$OUT/src-app"
copy stubs/lib "$OUT/src-stubs"
