#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

struct node *build(int a[], int n) {
    struct node *head = NULL;
    for (int i = n - 1; i >= 0; i--) {
        struct node *p = malloc(sizeof(struct node));
        p->data = a[i];
        p->next = head;
        head = p;
    }
    return head;
}

int is_palindrome(struct node *head) {
    int stack[100], top = -1;
    for (struct node *p = head; p != NULL; p = p->next)
        stack[++top] = p->data;
    for (struct node *p = head; p != NULL; p = p->next)
        if (p->data != stack[top--])
            return 0;
    return 1;
}

int main(void) {
    int a[] = {1, 2, 3, 2, 1}, b[] = {1, 2, 3, 4};
    printf("1 2 3 2 1 palindrome: %d\n", is_palindrome(build(a, 5)));
    printf("1 2 3 4 palindrome: %d\n", is_palindrome(build(b, 4)));
    return 0;
}
