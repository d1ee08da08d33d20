#include <stdio.h>

int jump_search(int a[], int n, int key) {
    int step = 1;
    while ((step + 1) * (step + 1) <= n)
        step++;
    int prev = 0, next = step;
    while (next < n && a[next - 1] < key) {
        prev = next;
        next += step;
    }
    if (next > n)
        next = n;
    for (int i = prev; i < next; i++)
        if (a[i] == key)
            return i;
    return -1;
}

int main(void) {
    int a[] = {0, 1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144, 233, 377, 610};
    int n = sizeof(a) / sizeof(a[0]);
    printf("Index of 55: %d\n", jump_search(a, n, 55));
    printf("Index of 610: %d\n", jump_search(a, n, 610));
    printf("Index of 4: %d\n", jump_search(a, n, 4));
    return 0;
}
