# Lays out the first-commit sources for the compilers: every file of src/main/java but those named
# (one path a line, relative to src/main/java; # starts a comment) in the not-compiled list.
set -eu
SRC=$1 OUT=$2 LIST=$3
rm -rf "$OUT"; mkdir -p "$OUT"
cp -al "$SRC/." "$OUT/" 2>/dev/null || cp -a "$SRC/." "$OUT/"
if [ -f "$LIST" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | while read -r f; do
    if [ -n "$f" ]; then rm -rf "$OUT/$f"; fi
  done
fi
exit 0
